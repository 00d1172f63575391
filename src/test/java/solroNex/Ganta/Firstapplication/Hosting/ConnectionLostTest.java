/*
 * Checks ShowSpeed when the active network goes away, which the tests cause by nulling it in
 * Robolectric's connectivity shadow. Lost ticks must toast only once and plot zeros. The second
 * test runs myupdates by hand to pin down exactly which passes append a sample.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLostTest {
	@Test
	public void lostConnectionToastsOnceAndPlotsZeros() throws Exception {
		ShowSpeed activity = Ticks.start();
		Ticks.await(() -> activity.LoopCounter == 1);
		shadowOf(activity.mgrConnection).setActiveNetworkInfo(null);
		Ticks.await(() -> activity.data_2_plotDown.size() == 3);
		// At least two lost ticks have passed by now, yet only one toast is expected.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Connection Lost", ShadowToast.getTextOfLatestToast());
		// A lost sample is stored as the string "0.0", not as a Double.
		assertEquals("0.0", activity.data_2_plotDown.get(1));
		assertEquals("0.0", activity.data_2_plotUp.get(2));
	}

	@Test
	public void afterADropTheNextSampleIsPlottedAndLaterDropsStillPlotZeros() {
		ShowSpeed activity = Ticks.start();
		ShadowConnectivityManager network = shadowOf(activity.mgrConnection);
		NetworkInfo connected = activity.mgrConnection.getActiveNetworkInfo();
		// direct passes of myupdates, as the worker thread's ticks post them
		activity.SpeedDown = "5";
		activity.SpeedUp = "1";
		activity.myupdates.run();
		network.setActiveNetworkInfo(null);
		activity.myupdates.run();
		activity.myupdates.run();
		network.setActiveNetworkInfo(connected);
		activity.SpeedDown = "7";
		activity.myupdates.run();
		// The two passes without a network append nothing, so the 7 after reconnecting follows the
		// 5 directly.
		assertEquals(Arrays.asList(5.0, 7.0), activity.data_2_plotDown);
		network.setActiveNetworkInfo(null);
		activity.myupdates.run();
		assertEquals(Arrays.asList(5.0, 7.0, "0.0"), activity.data_2_plotDown);
	}
}
