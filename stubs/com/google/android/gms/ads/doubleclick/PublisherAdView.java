// Stand-in for the ad SDK's banner view: no network and no ad. An empty View that logs each load
// with its ad unit, so a run or a test can see when the app asks for a banner.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	private String adUnitId;

	public PublisherAdView(Context context) {
		super(context);
	}

	/**
	 * The sizes are ignored here, while the SDK's view keeps them for the banner it loads.
	 */
	public void setAdSizes(AdSize... adSizes) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(PublisherAdRequest request) {
		Log.i("PublisherAdView", "loadAd " + adUnitId);
	}
}
