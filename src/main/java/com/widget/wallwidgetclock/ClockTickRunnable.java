/*
 * Starts MyService, then reposts widget.tickRunnable on widget.handler after 1000 ms. This gives a
 * one-second loop while that field points to such a runnable.
 */
package com.widget.wallwidgetclock;

import android.content.Intent;

final class ClockTickRunnable implements Runnable {

	final ClockWidget widget;

	ClockTickRunnable(ClockWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(widget.context, MyService.class);
		widget.context.startService(intent);
		widget.handler.postDelayed(widget.tickRunnable, 1000);
	}
}
