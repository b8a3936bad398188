/*
 * Opens the Back_Selection screen, with the WidgetSetting activity as the launching context. If an
 * interstitial ad is already loaded, it also shows that ad.
 */
package com.widget.wallwidgetclock;

import android.content.Intent;
import android.view.View;

final class BackSelectionClickListener implements View.OnClickListener
{

    final WidgetSetting setting;
    BackSelectionClickListener(WidgetSetting widgetsetting)
    {
        setting = widgetsetting;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(setting, Back_Selection.class);
        setting.startActivity(intent);

        // The ad is shown only if it has already loaded, so a click never waits for it. After it
        // is shown, another load is requested so a later click can show one.
        if (setting.interstitialAd.isLoaded())
		{
			setting.interstitialAd.show();
			setting.loadInterstitialAd();
		}
    }

}
