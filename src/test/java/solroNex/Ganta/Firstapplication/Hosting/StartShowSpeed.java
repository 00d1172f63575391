/*
 * Runs ShowSpeed with this machine's real traffic. Each second it reads the /proc/net/dev totals,
 * feeds their growth since the start into ShadowTrafficStats, and idles the main looper so that
 * the ticks posted by the worker thread run. Every second second it prints the speed labels, the
 * total labels and the notification text. At the end it draws the decor view into a bitmap and
 * saves it as a PNG. It needs a Linux /proc and an existing target directory under the working
 * directory.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Starts ShowSpeed under Robolectric, the app's host here: `mvn -B test -Dtest=StartShowSpeed`.
 * The device's byte counters follow this machine's /proc/net/dev, and the screen is printed every
 * 2 s. After -Dseconds (default 20) the window is written to target/showspeed.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartShowSpeed {
	@Test
	public void run() throws Exception {
		// The baseline is read before Ticks.start zeroes the shadow counters, so the deltas below
		// begin near zero.
		long[] start = readNetDev();
		ShowSpeed activity = Ticks.start();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		int seconds = Integer.getInteger("seconds", 20);
		for (int second = 1; second <= seconds; second++) {
			Thread.sleep(1000);
			long[] now = readNetDev();
			// The int cast keeps only the low 32 bits, so a delta is passed on unchanged only
			// while traffic since the start stays below 2^31 bytes.
			ShadowTrafficStats.setTotalRxBytes((int) (now[0] - start[0]));
			ShadowTrafficStats.setTotalTxBytes((int) (now[1] - start[1]));
			shadowOf(Looper.getMainLooper()).idle();
			if (second % 2 == 0) {
				// The notification is null until the first tick posts it, and is then printed as
				// none.
				Notification notification = shadowOf(manager).getNotification(1);
				System.out.println(second + "s: speed down " + text(activity, R.id.tvDownSpeedKb)
						+ ", up " + text(activity, R.id.tvUpSpeedKb)
						+ " | total down " + text(activity, R.id.TotalDownSpeedShow)
						+ ", up " + text(activity, R.id.TotalUpDataShow)
						+ " | notification: " + (notification == null ? "none"
								: notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().replace("\r\n", "/")));
			}
		}
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/showspeed.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window written to target/showspeed.png");
	}

	private static CharSequence text(ShowSpeed activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}

	/** Received and sent bytes of every interface but lo. */
	private static long[] readNetDev() throws Exception {
		long[] totals = new long[2];
		for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
			int colon = line.indexOf(':');
			// Header lines have no colon and are skipped, as is the loopback interface.
			if (colon < 0 || line.substring(0, colon).trim().equals("lo")) {
				continue;
			}
			// Taking the text after the colon still works when a large counter runs into the
			// interface name. Field 0 is received bytes, and field 8, after the eight receive
			// columns, is sent bytes.
			String[] fields = line.substring(colon + 1).trim().split("\\s+");
			totals[0] += Long.parseLong(fields[0]);
			totals[1] += Long.parseLong(fields[8]);
		}
		return totals;
	}
}
