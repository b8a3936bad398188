/*
 * Ad listener for How_To_Use whose loaded and failed callbacks both do nothing, so ad events are
 * ignored.
 */
package com.widget.wallwidgetclock;

import com.google.android.gms.ads.AdListener;

final class HowToUseAdListener extends AdListener {

	final How_To_Use howToUse;

	HowToUseAdListener(How_To_Use howToUse) {
		this.howToUse = howToUse;
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
	}
}
