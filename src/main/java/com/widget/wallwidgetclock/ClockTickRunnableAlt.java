/*
 * Does the same as ClockTickRunnable: it starts MyService and reposts widget.tickRunnable, not
 * itself, after 1000 ms.
 */
package com.widget.wallwidgetclock;

import android.content.Intent;

final class ClockTickRunnableAlt implements Runnable {

	final ClockWidget widget;

	ClockTickRunnableAlt(ClockWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void run() {
		
		Intent intent = new Intent(widget.context, MyService.class);
		widget.context.startService(intent);
		widget.handler.postDelayed(widget.tickRunnable, 1000);
	}
}
