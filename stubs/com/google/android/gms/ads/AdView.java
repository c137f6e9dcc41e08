// Stand-in for the banner of Google's mobile ads library, which no registry here serves: a plain
// View that layouts inflate. No ad service is reached; loadAd only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "banner requested");
	}
}
