// Stand-in for the ad SDK's interstitial: no network and no ad. It logs each load with its ad unit,
// so a run or a test can see when the app asks for an interstitial.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

public class PublisherInterstitialAd {
	private String adUnitId;

	/**
	 * The context is not kept, unlike the SDK's interstitial, which needs it to show the ad.
	 */
	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(PublisherAdRequest request) {
		Log.i("PublisherInterstitialAd", "loadAd " + adUnitId);
	}
}
