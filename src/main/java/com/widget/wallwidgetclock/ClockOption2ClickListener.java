/*
 * Handles a tap on the second clock option. It saves clock type 2, which BoltTypeClickListener
 * maps to digitImagesSet1 and ampmImagesSet1, confirms with a toast and closes the shared
 * clock-type dialog.
 */
package com.widget.wallwidgetclock;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class ClockOption2ClickListener implements View.OnClickListener
{

    final ClockTypeClickListener outer;

    private final Dialog dialog;

    ClockOption2ClickListener(ClockTypeClickListener clocklistener, Dialog dialog)
    {
        outer = clocklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Type 2 picks the same set that BoltTypeClickListener uses for an unknown or unsaved
        // clock type.
        PrefsHelper.setClockType(outer.setting.context, 2);
        Toast.makeText(outer.setting.context, "Your Clock Set Successful", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
