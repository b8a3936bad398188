/*
 * Handles a tap on the third clock option. It saves clock type 3, which BoltTypeClickListener maps
 * to digitImagesSet2 and ampmImagesSet2, and confirms with a toast. It may show an interstitial
 * ad, then closes the dialog.
 */
package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class ClockOption3ClickListener implements View.OnClickListener
{

    final ClockTypeClickListener outer;

    private final Dialog dialog;

    ClockOption3ClickListener(ClockTypeClickListener clocklistener, Dialog dialog)
    {
        outer = clocklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        PrefsHelper.setClockType(outer.setting.context, 3);
        Toast.makeText(outer.setting.context, "Your Clock Set Successful", Toast.LENGTH_SHORT).show();
        // The only clock option that tries an ad. It shows one only if it has loaded, then
        // requests the next.
        if (outer.setting.interstitialAd.isLoaded())
		{
			outer.setting.interstitialAd.show();
			outer.setting.loadInterstitialAd();
		}
        dialog.dismiss();
    }

}
