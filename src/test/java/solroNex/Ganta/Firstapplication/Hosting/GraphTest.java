/*
 * Checks that traffic makes ShowSpeed draw its graph. After the counters jump from zero, the
 * bitmap in the Graphs view must come to hold pure red for the download line and #AA5303 for the
 * upload line. Native graphics mode is needed so that drawing really sets pixels.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphTest {
	@Test
	public void ticksWithTrafficDrawRedDownAndBrownUpLines() throws Exception {
		ShowSpeed activity = Ticks.start();
		ImageView graph = activity.findViewById(R.id.Graphs);
		ShadowTrafficStats.setTotalRxBytes(5000);
		ShadowTrafficStats.setTotalTxBytes(2048);
		Ticks.await(() -> {
			Bitmap bitmap = ((BitmapDrawable) graph.getDrawable()).getBitmap();
			return holds(bitmap, Color.RED) && holds(bitmap, Color.parseColor("#AA5303"));
		});
	}

	/**
	 * Scans every pixel for an exact ARGB match, so only an opaque pixel of exactly that colour
	 * counts and blended edge pixels do not.
	 */
	private static boolean holds(Bitmap bitmap, int color) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}
}
