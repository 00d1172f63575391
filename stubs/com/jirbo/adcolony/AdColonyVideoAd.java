// Stand-in for the AdColony SDK's video ad: no network and no ad. It logs each show with its zone,
// so a run or a test can see when the app asks for a video.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd {
	private final String zoneId;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Only logs, whereas the SDK's show plays a video ad.
	 */
	public void show() {
		Log.i("AdColony", "show " + zoneId);
	}
}
