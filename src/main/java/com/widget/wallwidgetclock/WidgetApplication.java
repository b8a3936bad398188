/*
 * Application subclass holding only the static tag passed to the notification helper.
 */
package com.widget.wallwidgetclock;

import android.app.Application;

public final class WidgetApplication extends Application {

	public static String appTag = "Demo_Widget";
}
