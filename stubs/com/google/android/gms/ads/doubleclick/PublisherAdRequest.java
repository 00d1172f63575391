// Stand-in for the ad SDK's PublisherAdRequest: no network and no ad. A request carries nothing.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
