package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: it serves no ads, so isLoaded() is
 * always false and show() shows nothing.
 */
public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Empty; the library's loadAd fetches an ad from the network.
	 */
	public void loadAd(AdRequest request) {
	}

	/** Sets the listener, which no ad will ever call. */
	public void setAdListener(AdListener listener) {
	}

	/** Whether an ad is loaded: never, with no ad service. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad: there is none. */
	public void show() {
	}
}
