/*
 * Checks when ShowSpeed asks for ads by reading what the ad classes write to the log. A start must
 * configure AdColony and load one banner and one interstitial. The first tick after both counters
 * are primed must then load a second interstitial and show the AdColony zone.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void adsAreAskedForAtStartAndOnTheirTickSchedule() throws Exception {
		ShowSpeed activity = Ticks.start();
		assertEquals(List.of("configure YOUR_ADCOLONY_APP_ID YOUR_ADCOLONY_ZONE_ID"), messages("AdColony"));
		assertEquals(List.of("loadAd YOUR_BANNER_AD_UNIT_ID"), messages("PublisherAdView"));
		assertEquals(List.of("loadAd YOUR_INTERSTITIAL_AD_UNIT_ID"), messages("PublisherInterstitialAd"));
		// These are the primed values from which, per this test, the very first tick triggers both
		// ads.
		activity.addcount = 149;
		activity.CountAdColony = 299;
		Ticks.await(() -> activity.LoopCounter == 1);
		assertEquals(2, messages("PublisherInterstitialAd").size());
		assertEquals("show YOUR_ADCOLONY_ZONE_ID", messages("AdColony").get(1));
	}

	/**
	 * Returns the log messages written under one tag, in the order they were written.
	 */
	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
