/*
 * Checks that ShowSpeed keeps a sliding window of 31 samples. After 31 passes of myupdates,
 * yValuesDown holds samples 1 to 31. After 33 passes the two oldest are gone, in both the down
 * series and the negative up series.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphWindowTest {
	@Test
	public void windowHoldsTheLast31SamplesInOrder() {
		ShowSpeed activity = Ticks.start();
		// each pass of myupdates adds one sample, as the worker thread's ticks do
		for (int sample = 1; sample <= 33; sample++) {
			activity.SpeedDown = Integer.toString(sample);
			activity.SpeedUp = Integer.toString(-sample);
			activity.myupdates.run();
			if (sample == 31) {
				assertArrayEquals(window(1, 1), ShowSpeed.yValuesDown, 0);
			}
		}
		assertArrayEquals(window(3, 1), ShowSpeed.yValuesDown, 0);
		assertArrayEquals(window(3, -1), ShowSpeed.yValuesUp, 0);
	}

	/**
	 * Builds the 31 values sign * (first + slot); for example, window(3, -1) runs from -3 to -33.
	 */
	private static double[] window(int first, int sign) {
		double[] samples = new double[31];
		for (int slot = 0; slot < 31; slot++) {
			samples[slot] = sign * (first + slot);
		}
		return samples;
	}
}
