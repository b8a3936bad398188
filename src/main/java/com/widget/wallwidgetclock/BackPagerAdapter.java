/*
 * Feeds a ViewPager with one page per drawable id, each showing the image and a tile-textured
 * button whose click goes to a BackItemClickListener for that position. instantiateItem inflates
 * viewpager_itembg and adds it to the pager, destroyItem removes it, and isViewFromObject matches
 * by identity. Both of those casts need the inflated root to be a RelativeLayout.
 */
package com.widget.wallwidgetclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class BackPagerAdapter extends PagerAdapter {

	Context context;
	/**
	 * One page per entry: getCount returns its length, and the click listener reads it by
	 * position.
	 */
	int[] imageIds;
	LayoutInflater inflater;

	final Back_Selection owner;

	public BackPagerAdapter(Back_Selection owner, Context context, int[] imageIds) {
		this.owner = owner;
		this.context = context;
		this.imageIds = imageIds;
	}

	@Override
	public final int getCount() {
		return imageIds.length;
	}

	@SuppressLint("NewApi")
	@Override
	public final Object instantiateItem(ViewGroup container, final int position) {
		// The inflater is looked up again on every page and kept in the field.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewItem = inflater.inflate(R.layout.viewpager_itembg, container,
				false);
		ImageView imageView = (ImageView) viewItem.findViewById(R.id.flag);
		TextView textView = (TextView) viewItem.findViewById(R.id.imageView1);

		// The background merges the tile and back-button bitmaps through
		// Back_Selection.combineBitmaps. setBackground needs API 16, which is what the NewApi
		// suppression covers.
		textView.setBackground(new BitmapDrawable(owner.getResources(),
				Back_Selection.combineBitmaps(BitmapFactory.decodeResource(
						owner.context.getResources(), R.drawable.cheetah_tile1),
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.btn_back))));
		
		textView.setTypeface(Typeface.createFromAsset(owner.getAssets(),
				"RevueBT.ttf"));

		BitmapShader shader;

		Bitmap bmp1 = BitmapFactory.decodeResource(owner.getResources(),
				R.drawable.cheetah_tile1);

		// REPEAT on both axes lets the tile fill text of any size with its pattern instead of a
		// single colour.
		shader = new BitmapShader(bmp1, Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);

		textView.getPaint().setShader(shader);

		imageView.setImageResource(imageIds[position]);

		// Each page gets its own listener bound to its position, so a click knows which imageIds
		// entry to use.
		textView.setOnClickListener(
				new BackItemClickListener(this, position));

		((ViewPager) container).addView(viewItem);

		return viewItem;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == ((RelativeLayout) object);
	}
}
