/*
 * Handles a tap on the first clock option. It saves clock type 1, which BoltTypeClickListener maps
 * to digitImages and ampmImages, confirms with a toast and closes the shared clock-type dialog.
 */
package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class ClockOption1ClickListener implements View.OnClickListener
{

    final ClockTypeClickListener outer;

    private final Dialog dialog;

    ClockOption1ClickListener(ClockTypeClickListener clocklistener, Dialog dialog)
    {
        outer = clocklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Saving comes before the dialog closes, so the choice is stored even if the dialog is
        // dismissed.
        PrefsHelper.setClockType(outer.setting.context, 1);
        Toast.makeText(outer.setting.context, "Your Clock Set Successful", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
