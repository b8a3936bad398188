/*
 * Starts WidgetSetting under chosen network states and preferences and checks what it does on
 * opening: one notification, the ad view shown only with a connected network, the styled labels,
 * the hour format label and the colour preview, which is read again on resume.
 */
package com.widget.wallwidgetclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void network(int type, NetworkInfo.State state) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Builds a NetworkInfo for the type that is available and in the given state, with no
		// detailed state and subtype 0, and registers it with the shadow manager.
		shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
	}

	@Test
	public void opensWithNotificationAdLabelsAndStoredColour() {
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		// Wi-Fi connected with mobile disconnected is enough for the ad view to be shown.
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		PrefsHelper.setTt(app, 1);
		ActivityController<WidgetSetting> controller = Robolectric.buildActivity(WidgetSetting.class).setup();
		WidgetSetting setting = controller.get();

		StatusBarNotification[] posted = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getActiveNotifications();
		assertEquals(1, posted.length);
		// Exactly one notification is posted, under the application's tag, with the app icon and
		// the title Clock Widget.
		assertEquals(WidgetApplication.appTag, posted[0].getTag());
		assertEquals(R.drawable.app_icon, posted[0].getNotification().getSmallIcon().getResId());
		assertEquals("Clock Widget", posted[0].getNotification().extras.getString("android.title"));
		assertNotNull(setting.interstitialAd);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.Ads).getVisibility());

		// Every label gets a paint shader and a shadow in this colour with radius 25.
		int glow = Color.argb(255, 230, 180, 40);
		for (int id : new int[] { R.id.ttt, R.id.tt1, R.id.tt2, R.id.tt3, R.id.tt4, R.id.tt5 }) {
			TextView label = setting.findViewById(id);
			assertNotNull(label.getPaint().getShader());
			assertEquals(glow, label.getShadowColor());
			assertEquals(25.0F, label.getShadowRadius(), 0);
		}
		assertEquals("12 Hr", setting.hourFormatText.getText().toString());
		// With nothing stored under color, the preview is white.
		assertEquals(Color.WHITE, ((ColorDrawable) setting.colorPreview.getBackground()).getColor());

		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putInt("color", Color.RED).commit();
		// Pausing and resuming picks up the new colour, so the preview is read again when the
		// activity comes back, not only at creation.
		controller.pause().resume();
		assertEquals(Color.RED, ((ColorDrawable) setting.colorPreview.getBackground()).getColor());
	}

	@Test
	public void keepsAdsHiddenAndShows24HourWhenOffline() {
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		WidgetSetting setting = Robolectric.buildActivity(WidgetSetting.class).setup().get();
		assertEquals(View.GONE, setting.findViewById(R.id.Ads).getVisibility());
		// No stored tt reads as 0, which is labelled "24 Hr".
		assertEquals("24 Hr", setting.hourFormatText.getText().toString());
	}

	@Test
	public void opensWithAdsOnWifiOnlyTablet() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Having no mobile network info at all, as on a device without a mobile radio, must not
		// stop the ad view from showing.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		WidgetSetting setting = Robolectric.buildActivity(WidgetSetting.class).setup().get();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.Ads).getVisibility());
	}

}
