package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: the ad stand-ins serve no ads, so neither callback is
 * ever called by them.
 */
public abstract class AdListener {

	/** Called when an ad has loaded. */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
