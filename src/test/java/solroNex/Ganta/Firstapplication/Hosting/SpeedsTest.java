/*
 * Checks the speed labels for a byte step seen in one pass. 5000 bytes show as 2.44 KBps and 2048
 * bytes as 1 KBps, which matches bytes / 2048 with no trailing zeros. A German locale writes a
 * decimal comma instead.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedsTest {
	@Test
	public void byteStepInOnePassShowsKilobytesPerSecond() throws Exception {
		ShowSpeed activity = Ticks.start();
		TextView down = activity.findViewById(R.id.tvDownSpeedKb);
		TextView up = activity.findViewById(R.id.tvUpSpeedKb);
		ShadowTrafficStats.setTotalRxBytes(5000);
		ShadowTrafficStats.setTotalTxBytes(2048);
		Ticks.await(() -> down.getText().toString().equals("2.44 KBps") && up.getText().toString().equals("1 KBps"));
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void commaDecimalLocaleStillShowsSpeeds() throws Exception {
		ShowSpeed activity = Ticks.start();
		TextView down = activity.findViewById(R.id.tvDownSpeedKb);
		ShadowTrafficStats.setTotalRxBytes(5000);
		// Only the down label is checked here; the up counter stays at zero.
		Ticks.await(() -> down.getText().toString().equals("2,44 KBps"));
	}
}
