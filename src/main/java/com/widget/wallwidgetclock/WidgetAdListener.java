/*
 * An ad listener constructed with the WidgetSetting activity. Its load-failed and loaded callbacks
 * both have empty bodies, so neither event triggers anything here.
 */
package com.widget.wallwidgetclock;

import com.google.android.gms.ads.AdListener;

final class WidgetAdListener extends AdListener
{

    final WidgetSetting setting;

    WidgetAdListener(WidgetSetting widgetsetting)
    {
        setting = widgetsetting;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public final void onAdLoaded()
    {
    }
}
