/*
 * Handles a tap on the fourth clock option. It saves clock type 4, which BoltTypeClickListener
 * maps to digitImagesSet3 and ampmImagesSet3, confirms with a toast and closes the shared
 * clock-type dialog.
 */
package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class ClockOption4ClickListener implements View.OnClickListener
{

    final ClockTypeClickListener outer;

    private final Dialog dialog;

    ClockOption4ClickListener(ClockTypeClickListener clocklistener, Dialog dialog)
    {
        outer = clocklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // The stored number must match the type values checked in BoltTypeClickListener, or that
        // listener falls back to Set1.
        PrefsHelper.setClockType(outer.setting.context, 4);
        Toast.makeText(outer.setting.context, "Your Clock Set Successful", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
