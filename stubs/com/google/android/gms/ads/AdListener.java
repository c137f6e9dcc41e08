// Stand-in for the listener of Google's mobile ads library, which no registry here serves: only
// the member that MainActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
