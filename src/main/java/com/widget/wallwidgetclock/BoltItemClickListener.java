/*
 * Handles a tap in the bolt list. It saves the tapped position as the bolt preference, may show an
 * interstitial ad, and always closes the dialog that holds the list.
 */
package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class BoltItemClickListener
	implements AdapterView.OnItemClickListener {
    private final Dialog dialog;
    final BoltTypeClickListener outer;

    BoltItemClickListener(BoltTypeClickListener boltlistener, Dialog dialog)
    {
        outer = boltlistener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position is stored as-is, so row indexes stay in step with the labels and images
        // given to BoltItemAdapter.
        PrefsHelper.setBolt
		(outer.setting.context, position);
        // Only positions 0, 6 and 11 try the interstitial. Each of them shows it only if it has
        // loaded and then requests the next one. Any other position just saves and closes.
        if (position == 0)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}
    		
        }
        else
        if (position == 6)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}
        }
        else
        if (position == 11)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}        	
        }
        
        // Runs for every position, after the preference is saved.
        dialog.dismiss();
        
    }

}
