/*
 * Shared test helper. start builds ShowSpeed through its full start-up with both shadow byte
 * counters at zero, and await pumps the main looper until a condition holds.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTrafficStats;

/** Starts ShowSpeed as Android does, and waits for the worker thread's real-time ticks. */
final class Ticks {
	static ShowSpeed start() {
		// The shadow counters are static and set here, so the first tick starts from zero bytes.
		ShadowTrafficStats.setTotalRxBytes(0);
		ShadowTrafficStats.setTotalTxBytes(0);
		return Robolectric.buildActivity(ShowSpeed.class).setup().get();
	}

	/** Lets the main looper run the posted ticks until done holds, for at most 20 s. */
	static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// Fails after 20 s. The sleep gives the worker thread time to post more ticks.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
