// Stand-in for the AdColony SDK: no network and no ad. It logs the configuration it is given, so a
// run or a test can see that the app configured it.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		// The activity and client options are ignored, unlike the SDK, which sets itself up from
		// them.
		Log.i("AdColony", "configure " + appId + " " + String.join(",", zoneIds));
	}
}
