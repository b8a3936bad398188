/*
 * Shows the guide layout and starts loading a full-screen ad for the unit id in the inter string
 * resource; HowToUseAdListener is handed this activity and set as the ad's listener.
 */
package com.widget.wallwidgetclock;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Says how to put the clock widget on the home screen and open the settings screen.
 */
public class How_To_Use extends Activity {

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.how_to_use);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new HowToUseAdListener(this));
	}
}
