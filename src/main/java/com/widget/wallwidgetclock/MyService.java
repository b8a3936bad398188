/*
 * Reads the clock type, hour format, bubble and background from PrefsHelper, turns the current
 * hour and minute into digit images and sends one RemoteViews to every ClockWidget id. Each start
 * does the whole job and then stops the service, so nothing is kept between ticks, and
 * START_NOT_STICKY keeps the system from restarting it.
 */
package com.widget.wallwidgetclock;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Draws the current time into every placed ClockWidget in the stored clock type, hour format,
 * bubble and background. ClockTickRunnable starts it once a second.
 */
public class MyService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Clock type 1 uses the base arrays, 2 to 5 use Set1 to Set4 and any other value Set1, as
		// in BoltTypeClickListener.
		int[][] digitSets = { WidgetSetting.digitImages, WidgetSetting.digitImagesSet1, WidgetSetting.digitImagesSet2,
				WidgetSetting.digitImagesSet3, WidgetSetting.digitImagesSet4 };
		int[][] ampmSets = { WidgetSetting.ampmImages, WidgetSetting.ampmImagesSet1, WidgetSetting.ampmImagesSet2,
				WidgetSetting.ampmImagesSet3, WidgetSetting.ampmImagesSet4 };
		int type = PrefsHelper.getClockType(this);
		// Type 4 gives set 3, which is digitImagesSet3; type 9 gives set 1, which is
		// digitImagesSet1, the same as type 2.
		int set = type >= 1 && type <= 5 ? type - 1 : 1;
		int[] digits = digitSets[set];

		Calendar calendar = Calendar.getInstance();
		// Tt 1 gives the hour as 00 to 23, any other value as 01 to 12.
		String hour = new SimpleDateFormat(PrefsHelper.getTt(this) == 1 ? "HH" : "hh").format(calendar.getTime());
		String minute = new SimpleDateFormat("mm").format(calendar.getTime());

		RemoteViews views = new RemoteViews(getPackageName(), R.layout.bolt_item_row);
		// Both patterns always give two digits, so each char minus '0' is an index from 0 to 9:
		// 09:41 takes digits[0] and digits[9] for the hour and digits[4] and digits[1] for the
		// minute, and index 10 sits between them.
		views.setImageViewResource(R.id.a1, digits[hour.charAt(0) - '0']);
		views.setImageViewResource(R.id.b1, digits[hour.charAt(1) - '0']);
		views.setImageViewResource(R.id.c1, digits[10]);
		views.setImageViewResource(R.id.d1, digits[minute.charAt(0) - '0']);
		views.setImageViewResource(R.id.e1, digits[minute.charAt(1) - '0']);
		// Index 1 is AM and 0 is PM; tt 1 hides the image and keeps its space, as BoltItemAdapter does.
		if (PrefsHelper.getTt(this) == 1) {
			views.setViewVisibility(R.id.f1, View.INVISIBLE);
		} else {
			views.setViewVisibility(R.id.f1, View.VISIBLE);
			views.setImageViewResource(R.id.f1, ampmSets[set][calendar.get(Calendar.AM_PM) == Calendar.AM ? 1 : 0]);
		}
		// The stored bubble number is used directly as the index; the bubble picker stores 0 to
		// 14.
		views.setImageViewResource(R.id.Bolt, WidgetSetting.bubbleImageIds[PrefsHelper.getBolt(this)]);
		// bb 0 with Temp 1 means the own picture from the gallery was chosen last.
		if (PrefsHelper.getBb(this) == 0 && PrefsHelper.getTemp(this) == 1)
			views.setImageViewBitmap(R.id.Gear, WidgetSetting.decodeBase64(PrefsHelper.getBackgroundOwn(this)));
		else
			views.setImageViewResource(R.id.Gear, WidgetSetting.backImages[PrefsHelper.getBack(this)]);

		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		// The same views go to all ids in one call, so every placed widget shows the same image;
		// with no widget placed the array is empty.
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, ClockWidget.class)), views);
		// stopSelf with startId stops the service only if no later start has arrived since this
		// one.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
