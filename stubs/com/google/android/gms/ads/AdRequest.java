// Stand-in for the ad SDK's AdRequest: no network and no ad. ShowSpeed only declares a field of it.
package com.google.android.gms.ads;

public class AdRequest {
}
