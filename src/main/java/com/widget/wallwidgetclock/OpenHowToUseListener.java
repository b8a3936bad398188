/*
 * Click handler that opens the How_To_Use activity from the WidgetSetting screen it was given,
 * which attaches it to the go-to-widget row.
 */
package com.widget.wallwidgetclock;

import android.content.Intent;
import android.view.View;

final class OpenHowToUseListener implements View.OnClickListener {

	final WidgetSetting setting;

	OpenHowToUseListener(WidgetSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(setting, How_To_Use.class);
		setting.startActivity(intent);
	}
}
