/*
 * Uses the native graphics mode so that draw calls produce real pixels for the saved pictures. The
 * settings screen is drawn straight after setup, while the widget needs its service run by hand
 * and an explicit size before it can be drawn.
 */
package com.widget.wallwidgetclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part under Robolectric: starts WidgetSetting as the launcher does and places a
 * ClockWidget on the home screen, prints what they show and saves pictures of both under target/.
 * Run it by name: mvn -q test -Dtest=LauncherRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

	private static void save(View view, String file) throws IOException {
		// createBitmap rejects a zero width or height, so the view must already be laid out; the
		// widget gets its size from the measure and layout calls below.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create folders;
		// try-with-resources closes the file even if compressing throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}

	@Test
	public void run() throws IOException {
		WidgetSetting setting = Robolectric.buildActivity(WidgetSetting.class).setup().get();
		// The labels share one fade-in, which Robolectric's software drawing leaves at alpha 0 for all
		// but the first; the picture shows them as they stand once it is over.
		for (int id : new int[] { R.id.ttt, R.id.tt1, R.id.tt2, R.id.tt3, R.id.tt4, R.id.tt5 }) {
			TextView label = setting.findViewById(id);
			System.out.println("row: " + label.getText());
			label.clearAnimation();
		}
		save(setting.getWindow().getDecorView(), "target/setting.png");

		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(ClockWidget.class, R.layout.bolt_item_row);
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records the service start that the tick makes but does not run it, so one
		// start command is run here.
		Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		View widget = widgets.getViewFor(id);
		StringBuilder shown = new StringBuilder("widget:");
		// Each image's drawable is traced back to the resource id it was made from, and that
		// resource's entry name is printed.
		for (int part : new int[] { R.id.a1, R.id.b1, R.id.c1, R.id.d1, R.id.e1, R.id.f1 })
			shown.append(' ').append(app.getResources()
					.getResourceEntryName(shadowOf(((ImageView) widget.findViewById(part)).getDrawable())
							.getCreatedFromResId()));
		System.out.println(shown);
		float density = app.getResources().getDisplayMetrics().density;
		// 250 by 110 dp are turned into pixels with the screen density, so at density 2 the widget
		// is measured at exactly 500 by 220.
		widget.measure(View.MeasureSpec.makeMeasureSpec((int) (250 * density), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec((int) (110 * density), View.MeasureSpec.EXACTLY));
		widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
		save(widget, "target/widget.png");
	}
}
