/*
 * Reaches Back_Selection the way a user does, by tapping the background row on the settings screen
 * and starting the intent that tap produced. It then checks the preferences, the result, the
 * preview and finishing for a built-in pick, a gallery pick and a cancelled pick.
 */
package com.widget.wallwidgetclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackSelectionTest {

	private Back_Selection selection;

	@Before
	public void openFromTheSettingsRow() {
		WidgetSetting setting = Robolectric.buildActivity(WidgetSetting.class).setup().get();
		setting.findViewById(R.id.Background_selection).performClick();
		Intent started = shadowOf(setting).getNextStartedActivity();
		selection = Robolectric.buildActivity(Back_Selection.class, started).setup().get();
	}

	/** Shows page n and taps its button, found by the picture that the page shows. */
	private void tapPage(int page, int picture) {
		ViewPager pager = selection.findViewById(R.id.pager);
		pager.setCurrentItem(page, false);
		// Running the main looper lets the pager lay out and create the page views before they are
		// searched.
		shadowOf(Looper.getMainLooper()).idle();
		// The pager holds neighbouring pages as children too, so the page is matched by its
		// picture and not by child index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View item = pager.getChildAt(i);
			if (SettingsRowsTest.drawableOf(item.findViewById(R.id.flag)) == picture) {
				item.findViewById(R.id.imageView1).performClick();
				return;
			}
		}
		throw new AssertionError("no page shows " + picture);
	}

	private Bitmap preview() {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) selection.findViewById(R.id.preview)).getDrawable();
		// Null until a pick has set a bitmap, which the cancelled case relies on.
		return drawable == null ? null : drawable.getBitmap();
	}

	@Test
	public void builtInBackgroundIsStoredAndReturned() {
		tapPage(3, WidgetSetting.backImages[2]);
		assertEquals(2, PrefsHelper.getBack(selection));
		// A built-in pick stores the image index as back, 10 as bb and 1 under colorornot, and
		// returns result code 2 with the drawable id as imageId.
		assertEquals(10, PrefsHelper.getBb(selection));
		assertEquals(1, selection.getSharedPreferences(selection.getPackageName(), Context.MODE_PRIVATE)
				.getInt("colorornot", 0));
		ShadowActivity shadow = shadowOf(selection);
		assertEquals(2, shadow.getResultCode());
		assertEquals(WidgetSetting.backImages[2], shadow.getResultIntent().getIntExtra("imageId", 0));
		assertNotNull(preview());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void ownPictureFromTheGalleryIsStoredAsBase64() {
		// Page 0 sets back and bb to 0 and starts a pick for any image type.
		tapPage(0, R.drawable.temp_imageback);
		assertEquals(0, PrefsHelper.getBack(selection));
		assertEquals(0, PrefsHelper.getBb(selection));
		Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		Uri uri = Uri.parse("content://media/picture/1");
		// A 40 by 30 PNG is registered under a made-up content uri, so openInputStream in
		// onActivityResult reads these bytes.
		shadowOf(selection.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
		// receiveResult answers the recorded pick with its request code, which reaches
		// onActivityResult like a real gallery reply.
		shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		assertEquals(1, PrefsHelper.getTemp(selection));
		Bitmap stored = WidgetSetting.decodeBase64(PrefsHelper.getBackgroundOwn(selection));
		assertEquals(40, stored.getWidth());
		assertEquals(30, stored.getHeight());
		assertEquals(40, preview().getWidth());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void cancelledPickChangesNothing() {
		tapPage(0, R.drawable.temp_imageback);
		Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
		shadowOf(selection).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(0, PrefsHelper.getTemp(selection));
		// The own background keeps its default "A" because nothing was stored.
		assertEquals("A", PrefsHelper.getBackgroundOwn(selection));
		assertNull(preview());
		assertFalse(selection.isFinishing());
	}
}
