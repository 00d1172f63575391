package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLostTest {
	@Test
	public void lostConnectionToastsOnceAndPlotsZeros() throws Exception {
		ShowSpeed activity = Ticks.start();
		Ticks.await(() -> activity.LoopCounter == 1);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Ticks.await(() -> activity.data_2_plotDown.size() == 3);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Connection Lost", ShadowToast.getTextOfLatestToast());
		assertEquals("0.0", activity.data_2_plotDown.get(1));
		assertEquals("0.0", activity.data_2_plotUp.get(2));
	}
}
