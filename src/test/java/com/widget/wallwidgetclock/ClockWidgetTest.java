/*
 * Places ClockWidget instances through Robolectric's widget manager, runs the tick and the service
 * it starts, and checks the images that the widget then shows for a style set, a 24-hour set and
 * the own-picture background.
 */
package com.widget.wallwidgetclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Places a widget, runs its first tick and the service that it starts, and returns the widget. */
	private View placeAndTick(String hourPattern, int[] time) {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// createWidget calls onUpdate, which posts the tick; idling the main looper runs it, and
		// Robolectric only records the service start it makes.
		int id = widgets.createWidget(ClockWidget.class, R.layout.bolt_item_row);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		// The time is read before the service runs and compared after it. If the minute turned
		// over in between, the service runs again, so time always matches what the widget shows.
		do {
			System.arraycopy(SettingsRowsTest.now(hourPattern), 0, time, 0, 5);
			Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
		} while (!Arrays.equals(time, SettingsRowsTest.now(hourPattern)));
		return widgets.getViewFor(id);
	}

	@Test
	public void placedWidgetShowsTheTimeInTheStoredStyleEverySecond() {
		// Type 4 maps to digitImagesSet3 and ampmImagesSet3 in MyService.
		PrefsHelper.setClockType(app, 4);
		PrefsHelper.setBolt(app, 5);
		PrefsHelper.setBack(app, 3);
		int[] time = new int[5];
		View widget = placeAndTick("hh", time);
		SettingsRowsTest.assertTime(widget, WidgetSetting.digitImagesSet3, WidgetSetting.ampmImagesSet3, time, true);
		assertEquals(WidgetSetting.bubbleImageIds[5], SettingsRowsTest.drawableOf(widget.findViewById(R.id.Bolt)));
		assertEquals(WidgetSetting.backImages[3], SettingsRowsTest.drawableOf(widget.findViewById(R.id.Gear)));

		// One more second of main-looper time runs the next tick, which starts MyService again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void unknownClockTypeFallsBackToTheFirstSetAnd24HourHidesAmPm() {
		// Type 9 is outside 1 to 5 and falls back to Set1; tt 1 selects the HH pattern and hides
		// f1.
		PrefsHelper.setClockType(app, 9);
		PrefsHelper.setTt(app, 1);
		int[] time = new int[5];
		View widget = placeAndTick("HH", time);
		SettingsRowsTest.assertTime(widget, WidgetSetting.digitImagesSet1, WidgetSetting.ampmImagesSet1, time, false);
	}

	@Test
	public void ownPictureIsTheBackgroundWhenPickedLast() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
		// Flag 0 is Base64.DEFAULT, the same flag that Back_Selection uses.
		PrefsHelper.setBackgroundOwn(app, Base64.encodeToString(bytes.toByteArray(), 0));
		PrefsHelper.setTempFlag(app);
		// bb 0 together with the Temp flag makes MyService decode the own picture instead of a
		// built-in background.
		PrefsHelper.setBb(app, 0);
		View widget = placeAndTick("hh", new int[5]);
		Bitmap background = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.Gear)).getDrawable()).getBitmap();
		assertEquals(40, background.getWidth());
		assertEquals(30, background.getHeight());
	}
}
