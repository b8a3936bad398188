package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped row position as the bolt choice, then closes the picker.
 */
final class BoltItemClickListener
	implements AdapterView.OnItemClickListener {
    private final Dialog dialog;
    final BoltTypeClickListener outer;

    BoltItemClickListener(BoltTypeClickListener boltlistener, Dialog dialog_1)
    {
        outer = boltlistener;
        dialog = dialog_1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        PrefsHelper.setBolt
		(outer.setting.context, i);
        // Positions 0, 6 and 11 also run the interstitial check before the dialog is dismissed.
        if (i == 0)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}
    		
        }
        else
        if (i == 6)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}
        }
        else
        if (i == 11)
        {
        	if (outer.setting.interstitialAd.isLoaded())
			{
				outer.setting.interstitialAd.show();
				outer.setting.loadInterstitialAd();
			}        	
        }
        
        dialog.dismiss();
        
    }

}
