/*
 * Static holders for the last picked background drawable and its pager position.
 */
package com.widget.wallwidgetclock;

public final class ImageIds {
	// drawable resource id
	public static int selectedImageId = R.drawable.back;
	public static int selectedPosition = 0;
}
