/*
 * Opens the bolt-style dialog. It first picks the digit and AM/PM image sets that match the stored
 * clock type and splits the current time into single digits. All of this goes into static fields
 * of WidgetSetting. BoltItemAdapter reads those statics to draw a time preview on every row, so
 * they must be set before the adapter is created. A tap on a row is then handled by
 * BoltItemClickListener, which gets this listener so it can reach the setting activity.
 */
package com.widget.wallwidgetclock;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Time;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class BoltTypeClickListener implements View.OnClickListener
{
	final WidgetSetting setting;
	BoltTypeClickListener(WidgetSetting widgetsetting)
	{
		setting = widgetsetting;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public final void onClick(View view)
	{
		Dialog dialog = new Dialog(setting);
		// FEATURE_NO_TITLE must be requested before setContentView, or the call throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A fully transparent background lets only the layout's own drawing show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.bolt_type);
		// The dialog style sets the enter and exit animations for this window.
		dialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
		// Clock types 1 to 5 map to digitImages, Set1, Set2, Set3 and Set4. Any other value,
		// including one never saved, falls back to Set1, the same as type 2.
		if (PrefsHelper.getClockType(setting.context) == 1){
			WidgetSetting.selectedDigitImages = setting.digitImages;
			WidgetSetting.selectedAmpmImages = setting.ampmImages;
		}
		else
			if (PrefsHelper.getClockType(setting.context) == 2){
				WidgetSetting.selectedDigitImages = setting.digitImagesSet1;
				WidgetSetting.selectedAmpmImages = setting.ampmImagesSet1;
			}
			else
				if (PrefsHelper.getClockType(setting.context) == 3){
					WidgetSetting.selectedDigitImages = setting.digitImagesSet2;
					WidgetSetting.selectedAmpmImages = setting.ampmImagesSet2;
				}
				else
					if (PrefsHelper.getClockType(setting.context) == 4){
						WidgetSetting.selectedDigitImages = setting.digitImagesSet3;
						WidgetSetting.selectedAmpmImages = setting.ampmImagesSet3;
					}
					else
						if (PrefsHelper.getClockType(setting.context) == 5){
							WidgetSetting.selectedDigitImages = setting.digitImagesSet4;
							WidgetSetting.selectedAmpmImages = setting.ampmImagesSet4;
						}
						else
						{
							WidgetSetting.selectedDigitImages = setting.digitImagesSet1;
							WidgetSetting.selectedAmpmImages = setting.ampmImagesSet1;
						}

		// The Time and Calendar are kept on the setting activity rather than in locals, so other
		// code holding that activity can read them.
		setting.time = new Time(Time.getCurrentTimezone());
		setting.time.setToNow();
		setting.calendar = Calendar.getInstance();

		// tt 1 gives a 24-hour hour (00–23). Any other value uses "hh", a 12-hour hour from 01 to
		// 12, so midnight and noon both give "12".
		if (PrefsHelper.getTt(setting.context) == 1){
			SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
			// zero-padded hour so that both characters are digits
			WidgetSetting.hourText = setting.time.format("%H");
			WidgetSetting.minuteText = setting.time.format("%M");
			WidgetSetting.secondText = secondFormat.format(setting.calendar.getTime());
		}
		else
		{
			// "hh" and "mm" are always two digits, so the charAt(0) and charAt(1) calls below
			// always have a character to read.
			SimpleDateFormat hourFormat = new SimpleDateFormat("hh");
			SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
			SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
			WidgetSetting.hourText = hourFormat.format(setting.calendar.getTime());
			WidgetSetting.minuteText = minuteFormat.format(setting.calendar.getTime());
			WidgetSetting.secondText = secondFormat.format(setting.calendar.getTime());
		}
		// Each character becomes an index into selectedDigitImages. Example: 24-hour at 09:05:07
		// gives hourTensDigit 0, hourOnesDigit 9, minuteTensDigit 0, minuteOnesDigit 5.
		WidgetSetting.hourTensDigit = Integer.valueOf(String.valueOf(WidgetSetting.hourText.charAt(0))).intValue();
		WidgetSetting.hourOnesDigit = Integer.valueOf(String.valueOf(WidgetSetting.hourText.charAt(1))).intValue();
		WidgetSetting.minuteTensDigit = Integer.valueOf(String.valueOf(WidgetSetting.minuteText.charAt(0))).intValue();
		WidgetSetting.minuteOnesDigit = Integer.valueOf(String.valueOf(WidgetSetting.minuteText.charAt(1))).intValue();
		WidgetSetting.secondTensDigit = Integer.valueOf(String.valueOf(WidgetSetting.secondText.charAt(0))).intValue();
		WidgetSetting.secondOnesDigit = Integer.valueOf(String.valueOf(WidgetSetting.secondText.charAt(1))).intValue();

		// AM selects index 1 of the AM/PM images and PM selects index 0.
		if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM)
			WidgetSetting.ampmIndex = 1;
		else
			WidgetSetting.ampmIndex = 0;
		// The rows use backgroundOwners as labels and bubbleImageIds as images. The number of rows
		// is the number of labels.
		ListView listView = (ListView)dialog.findViewById(R.id.lv1);
		BoltItemAdapter itemAdapter = new BoltItemAdapter(setting, WidgetSetting.backgroundOwners, WidgetSetting.bubbleImageIds, setting.context);

		listView.setAdapter(itemAdapter);

		// Takes this listener so it can reach the setting activity's context and ad, plus the
		// dialog so it can close it after a pick.
		BoltItemClickListener itemClickListener = new BoltItemClickListener(this, dialog);
		listView.setOnItemClickListener(itemClickListener);
		// Back or an outside tap closes the dialog without saving a bolt choice.
		dialog.setCancelable(true);
		dialog.show();
	}

}
