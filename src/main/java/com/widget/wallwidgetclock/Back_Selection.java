/*
 * Shows the background pages in a ViewPager above a preview image. BackPagerAdapter receives this
 * activity and the page ids, and picks made on its pages reach back through setBackgroundPreview
 * and onBackgroundChosen. A gallery pick instead returns here in onActivityResult, which stores
 * the picture, shows it and closes the screen the same way.
 */
package com.widget.wallwidgetclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/**
 * Background picker. Page 0 picks an own picture from the gallery, pages 1 to 9 the built-in
 * backgrounds in the order of WidgetSetting.backImages.
 */
public class Back_Selection extends Activity {

	Context context = this;

	int selectedViewId;

	ImageView preview;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.back_selection);
		preview = (ImageView) findViewById(R.id.preview);
		// One slot longer than backImages: slot 0 holds the temp_imageback picture for the gallery
		// page and slot n holds backImages[n - 1], so page 3 shows backImages[2].
		int[] ids = new int[WidgetSetting.backImages.length + 1];
		ids[0] = R.drawable.temp_imageback;
		System.arraycopy(WidgetSetting.backImages, 0, ids, 1, WidgetSetting.backImages.length);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new BackPagerAdapter(this, context, ids));
	}

	/**
	 * Draws the second bitmap over the first, from the top left corner.
	 */
	static Bitmap combineBitmaps(Bitmap bottom, Bitmap top) {
		// Each side takes the larger of the two, so a 40 by 30 bottom and a 20 by 50 top give 40
		// by 50, and any area that neither bitmap covers stays transparent.
		Bitmap combined = Bitmap.createBitmap(Math.max(bottom.getWidth(), top.getWidth()),
				Math.max(bottom.getHeight(), top.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combined);
		canvas.drawBitmap(bottom, 0, 0, null);
		canvas.drawBitmap(top, 0, 0, null);
		return combined;
	}

	void setBackgroundPreview(Bitmap bitmap) {
		preview.setImageBitmap(bitmap);
	}

	/**
	 * The choice is already stored, so closing brings the settings screen back.
	 */
	void onBackgroundChosen() {
		finish();
	}

	/**
	 * Request 1 is the gallery pick started from page 0. The picture is stored as Base64 text,
	 * which BoltItemAdapter and MyService decode with WidgetSetting.decodeBase64.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			try {
				// data is read only after RESULT_OK, so a cancelled pick stores nothing and the
				// screen stays open.
				Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG ignores the quality value and keeps every pixel, so the decoded picture
				// comes back at the width and height that were picked.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				PrefsHelper.setBackgroundOwn(context, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
				PrefsHelper.setTempFlag(context);
				setBackgroundPreview(bitmap);
				onBackgroundChosen();
			} catch (FileNotFoundException e) {
			}
		}
	}
}
