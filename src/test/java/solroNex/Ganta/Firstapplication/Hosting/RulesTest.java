/*
 * Checks two static helpers of ShowSpeed without starting it. One is the axis-bound rule of
 * get_ceiling_or_floor. The other is that plot_array_list refuses a y range of zero height.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void ceilingAndFloorMoveOneStepOfTheLeadingPowerOfTenAwayFromTheData() {
		// 37 leads with tens, so the ceiling rounds up one ten to 40, and the floor goes one ten
		// below the 30 under it, to 20. Negative values mirror this, 0.9 works in steps of 0.1,
		// and 0 stays 0.
		assertEquals(40.0, ShowSpeed.get_ceiling_or_floor(37, true), 0);
		assertEquals(20.0, ShowSpeed.get_ceiling_or_floor(37, false), 0);
		assertEquals(-20.0, ShowSpeed.get_ceiling_or_floor(-37, true), 0);
		assertEquals(-40.0, ShowSpeed.get_ceiling_or_floor(-37, false), 0);
		assertEquals(0.0, ShowSpeed.get_ceiling_or_floor(0, true), 0);
		assertEquals(1.0, ShowSpeed.get_ceiling_or_floor(0.9, true), 1e-9);
		assertEquals(0.8, ShowSpeed.get_ceiling_or_floor(0.9, false), 1e-9);
	}

	@Test
	public void plotFailsOnAnEmptyYRange() {
		ShowSpeed.drawSizes = new int[] {15, 20, 320, 390};
		Canvas canvas = new Canvas(Bitmap.createBitmap(350, 430, Bitmap.Config.ARGB_8888));
		Vector<Double> points = new Vector<>();
		points.add(5.0);
		assertFalse(ShowSpeed.plot_array_list(canvas, points, labels("0"), "", 0, 0));
		assertTrue(ShowSpeed.plot_array_list(canvas, points, labels("37"), "", 0, 0));
	}

	private static Vector<String[]> labels(String maxY) {
		Vector<String[]> labels = new Vector<>();
		// Slot 2 holds the top y label and slot 3 the bottom, which is fixed at "0", so
		// labels("0") leaves an empty range and plot_array_list returns false.
		labels.add(new String[] {"", "", maxY, "0"});
		return labels;
	}
}
