// Stand-in for the ad request of Google's mobile ads library, which no registry here serves. No ad
// service is reached, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
