/*
 * Checks the total labels as their unit grows. 1500 bytes show as 1.46 KB, since 1500 / 1024 ≈
 * 1.4648. 1000 bytes, being under 1024, stay in bytes.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class TotalsTest {
	@Test
	public void totalsArePromotedFromBytesToKilobytesToMegabytes() throws Exception {
		ShowSpeed activity = Ticks.start();
		TextView down = activity.findViewById(R.id.TotalDownSpeedShow);
		TextView up = activity.findViewById(R.id.TotalUpDataShow);
		ShadowTrafficStats.setTotalRxBytes(1500);
		ShadowTrafficStats.setTotalTxBytes(1000);
		Ticks.await(() -> down.getText().toString().equals("1.46 KB") && up.getText().toString().equals("1000 bytes"));
		// 1.46 KB + 2048 KB passes 1024 KB: about 2.0014 MB
		ShadowTrafficStats.setTotalRxBytes(1500 + 2097152);
		// Up then totals 2098152 bytes, about 2.001 MB, so both labels read 2 MB with no trailing
		// zeros.
		ShadowTrafficStats.setTotalTxBytes(1000 + 2097152);
		Ticks.await(() -> down.getText().toString().equals("2 MB") && up.getText().toString().equals("2 MB"));
	}
}
