/*
 * Switches the stored tt flag between 0 and 1 on each tap. It updates the activity's
 * hourFormatText label to match and reapplies the activity's shader to its paint.
 */
package com.widget.wallwidgetclock;

import android.view.View;

final class HourFormatToggleListener implements View.OnClickListener
{

    final WidgetSetting setting;
    HourFormatToggleListener(WidgetSetting widgetsetting)
    {
        setting = widgetsetting;
    }

    @Override
    public final void onClick(View view)
    {
        // tt 0 becomes 1 with the label "12 Hr", and any other value becomes 0 with "24 Hr". Other
        // code reads tt 1 as "format the hour with %H".
        if(PrefsHelper.getTt(setting.context) == 0)
        {
            setting.hourFormatText.setText("12 Hr");
            setting.hourFormatText.getPaint().setShader(setting.shader);
            PrefsHelper.setTt(setting.context, 1);
        }
        else
        {
        	setting.hourFormatText.setText("24 Hr");
        	PrefsHelper.setTt(setting.context, 0);
        	// The shader is reapplied in both branches, so the label keeps its painted look after
        	// the text changes.
        	setting.hourFormatText.getPaint().setShader(setting.shader);
        }
    }

}
