/*
 * Handles a tap on one background page. It records the chosen drawable in the ImageIds statics and
 * returns it in the owner's result intent with result code 2. It then stores the choice in
 * preferences. Position 0 starts the gallery picker with request code 1. Any other position
 * previews the drawable at once.
 */
package com.widget.wallwidgetclock;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

final class BackItemClickListener implements View.OnClickListener {

	final BackPagerAdapter adapter;
	private final int position;

	BackItemClickListener(BackPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		ImageIds.selectedImageId = adapter.imageIds[position];
		ImageIds.selectedPosition = position;
		Intent returnIntent = new Intent();
		returnIntent.putExtra("imageId", adapter.imageIds[position]);
		adapter.owner.selectedViewId = v.getId();
		adapter.owner.setResult(2, returnIntent);

		// bb is cleared first, so only the built-in branch leaves it non-zero.
		PrefsHelper.setBb(adapter.context, 0);

		if (position == 0) {
			// The first item lets the user pick an own image from the gallery
			PrefsHelper.setBack(adapter.context, position);
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			adapter.owner.startActivityForResult(photoPickerIntent, 1);
		} else {

			// Pager position 0 is the gallery entry, so built-in images are stored one lower; for
			// example, position 3 stores back as 2.
			PrefsHelper.setBack(adapter.context, position - 1);
			PrefsHelper.setBb(adapter.context, adapter.imageIds.length);

			adapter.owner.setBackgroundPreview(BitmapFactory.decodeResource(adapter.owner
					.getResources(), adapter.imageIds[position]));
			adapter.owner.onBackgroundChosen();
			
			
		}

		PrefsHelper.setColorOrNotFlag(adapter.owner.context);

	}
}
