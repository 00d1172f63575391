/*
 * Checks the notification that ShowSpeed keeps up to date. Ticks post it under id 1, and its text
 * follows the speed. It stays a single notification, titled Show Speed, with the download icon,
 * and a tap on it opens ShowSpeed.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	@Test
	public void eachTickRefreshesNotificationOneThatOpensTheScreen() throws Exception {
		ShowSpeed activity = Ticks.start();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Ticks.await(() -> shadowOf(manager).getNotification(1) != null);
		ShadowTrafficStats.setTotalRxBytes(5000);
		// String.valueOf turns text that is not set yet into "null" instead of throwing. 5000
		// bytes give 2.44 KBps, since 5000 / 2048 ≈ 2.441.
		Ticks.await(() -> String.valueOf(shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT))
				.equals("Down : 2.44 KBps \r\nUp : 0 KBps"));
		Notification notification = shadowOf(manager).getNotification(1);
		// There is still only one entry, because each tick replaces notification 1 rather than
		// adding another.
		assertEquals(1, shadowOf(manager).size());
		assertEquals("Show Speed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(R.drawable.speeddownload, notification.icon);
		assertEquals(ShowSpeed.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
