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

/**
 * Opens the bolt picker, a list that previews every bolt with the current time in the stored clock
 * style.
 */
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
		dialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
		// These statics must be set before the adapter is built, since its getView reads them.
		// Clock type 1 uses the base arrays, 2 to 5 use Set1 to Set4, and any other value falls
		// back to Set1.
		if (PrefsHelper.getClockType(setting.context) == 1){
			WidgetSetting.emptyIntsO = setting.digitImages;
			WidgetSetting.emptyIntsV = setting.ampmImages;
		}
		else
			if (PrefsHelper.getClockType(setting.context) == 2){
				WidgetSetting.emptyIntsO = setting.digitImagesSet1;
				WidgetSetting.emptyIntsV = setting.ampmImagesSet1;
			}
			else
				if (PrefsHelper.getClockType(setting.context) == 3){
					WidgetSetting.emptyIntsO = setting.digitImagesSet2;
					WidgetSetting.emptyIntsV = setting.ampmImagesSet2;
				}
				else
					if (PrefsHelper.getClockType(setting.context) == 4){
						WidgetSetting.emptyIntsO = setting.digitImagesSet3;
						WidgetSetting.emptyIntsV = setting.ampmImagesSet3;
					}
					else
						if (PrefsHelper.getClockType(setting.context) == 5){
							WidgetSetting.emptyIntsO = setting.digitImagesSet4;
							WidgetSetting.emptyIntsV = setting.ampmImagesSet4;
						}
						else
						{
							WidgetSetting.emptyIntsO = setting.digitImagesSet1;
							WidgetSetting.emptyIntsV = setting.ampmImagesSet1;
						}

		setting.time = new Time(Time.getCurrentTimezone());
		setting.time.setToNow();
		setting.calendar = Calendar.getInstance();

		if (PrefsHelper.getTt(setting.context) == 1){
			SimpleDateFormat simpledateformat = new SimpleDateFormat("ss");
			// zero-padded hour so that both characters are digits
			WidgetSetting.textB = setting.time.format("%H");
			WidgetSetting.textC = setting.time.format("%M");
			WidgetSetting.textD = simpledateformat.format(setting.calendar.getTime());
		}
		else
		{
			// "hh" yields 01 to 12, so 21:30 gives hour digits 0 and 9.
			SimpleDateFormat simpledateformat1 = new SimpleDateFormat("hh");
			SimpleDateFormat simpledateformat2 = new SimpleDateFormat("mm");
			SimpleDateFormat simpledateformat3 = new SimpleDateFormat("ss");
			WidgetSetting.textB = simpledateformat1.format(setting.calendar.getTime());
			WidgetSetting.textC = simpledateformat2.format(setting.calendar.getTime());
			WidgetSetting.textD = simpledateformat3.format(setting.calendar.getTime());
		}
		// Each character becomes an index into emptyIntsO. Example: 24-hour at 09:05:07 gives
		// sizeE 0, sizeF 9, sizeG 0, sizeH 5.
		WidgetSetting.sizeE = Integer.valueOf(String.valueOf(WidgetSetting.textB.charAt(0))).intValue();
		WidgetSetting.sizeF = Integer.valueOf(String.valueOf(WidgetSetting.textB.charAt(1))).intValue();
		WidgetSetting.sizeG = Integer.valueOf(String.valueOf(WidgetSetting.textC.charAt(0))).intValue();
		WidgetSetting.sizeH = Integer.valueOf(String.valueOf(WidgetSetting.textC.charAt(1))).intValue();
		WidgetSetting.sizeI = Integer.valueOf(String.valueOf(WidgetSetting.textD.charAt(0))).intValue();
		WidgetSetting.sizeJ = Integer.valueOf(String.valueOf(WidgetSetting.textD.charAt(1))).intValue();

		// AM selects index 1 of the AM/PM images and PM selects index 0.
		if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM)
			WidgetSetting.counterI = 1;
		else
			WidgetSetting.counterI = 0;
		ListView listview = (ListView)dialog.findViewById(R.id.lv1);
		// The adapter reads bubbleImageIds at each row position, so it must be at least as long as
		// backgroundOwners.
		BoltItemAdapter itemadapter = new BoltItemAdapter(setting, WidgetSetting.backgroundOwners, WidgetSetting.bubbleImageIds, setting.context);

		listview.setAdapter(itemadapter);

		ListView listview_1 = listview;
		BoltItemClickListener itemclicklistener = new BoltItemClickListener(this, dialog);
		listview_1.setOnItemClickListener(itemclicklistener);
		dialog.setCancelable(true);
		dialog.show();
	}

}
