package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's native ad view: a plain empty View that a layout can hold. It
 * serves no ads.
 */
public final class NativeExpressAdView extends View {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty; the library fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
