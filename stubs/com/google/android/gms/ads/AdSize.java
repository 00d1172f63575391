// Stand-in for the ad SDK's AdSize: no network and no ad. Only the banner size that ShowSpeed asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * This BANNER carries no width or height, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
