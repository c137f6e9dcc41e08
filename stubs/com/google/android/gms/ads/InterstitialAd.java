// Stand-in for the interstitial of Google's mobile ads library, which no registry here serves. No
// ad service is reached: loadAd makes it loaded at once, and show(), with no ad to show, makes it
// not loaded again and tells its listener that the ad closed. Each step is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		Log.i("Ads", "interstitial requested for " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("Ads", "interstitial shown");
		adListener.onAdClosed();
	}
}
