/*
 * Posts the shared tick runnable on the main looper each time the system sends an update. The
 * application context is stored first, so the field already holds it when the runnable first runs.
 */
package com.widget.wallwidgetclock;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The home-screen clock. On update it starts tickRunnable, which starts MyService at once and then
 * every second, and MyService draws the time into every placed widget.
 */
public class ClockWidget extends AppWidgetProvider {

	Context context;

	Handler handler = new Handler(Looper.getMainLooper());

	Runnable tickRunnable = new ClockTickRunnable(this);

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		this.context = context.getApplicationContext();
		handler.post(tickRunnable);
	}
}
