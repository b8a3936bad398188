/*
 * Supplies the rows of the bolt list that BoltTypeClickListener builds: one row per label. Each
 * row shows the label, a background picture, the bolt image at the same index and a preview of the
 * current time. The time digits, the AM/PM index and the chosen image sets are static fields of
 * WidgetSetting, which that listener fills before it creates this adapter, so getView only reads
 * them. Stored preferences decide the background and whether the AM/PM image is visible.
 */
package com.widget.wallwidgetclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class BoltItemAdapter extends BaseAdapter
{

    /**
     * Static, so all instances share one inflater, and each new adapter replaces it.
     */
    private static LayoutInflater inflater;
    Context context;
    String[] labels;
    int[] images;

    public BoltItemAdapter(WidgetSetting widgetsetting, String[] labels, int[] images, Context context)
    {
        this.context = context;
        this.labels = labels;
        // After this line, the field holds widgetsetting rather than the context argument.
        this.context = widgetsetting;
        this.images = images;
        // The inflater comes from widgetsetting, the value the field holds after the reassignment
        // above.
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        // The labels decide the row count, so images needs at least as many entries, or getView
        // throws ArrayIndexOutOfBoundsException for the later rows.
        return labels.length;
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    @SuppressLint({ "ViewHolder", "InflateParams" })
	public final View getView(int position, View view, ViewGroup parent)
    {
        // Every call builds a new holder and inflates a new row, so the view passed in for
        // recycling is not reused.
        ItemViewHolder holder = new ItemViewHolder(this);
        view = inflater.inflate(R.layout.bolt_item_row, null);
        holder.label = (TextView)view.findViewById(R.id.textView1);
        holder.gear = (ImageView)view.findViewById(R.id.Gear);
        holder.shadow = (ImageView)view.findViewById(R.id.Shadow);
        holder.bolt = (ImageView)view.findViewById(R.id.Bolt);
        holder.hourTens = (ImageView)view.findViewById(R.id.a1);
        holder.hourOnes = (ImageView)view.findViewById(R.id.b1);
        holder.separator = (ImageView)view.findViewById(R.id.c1);
        holder.minuteTens = (ImageView)view.findViewById(R.id.d1);
        holder.minuteOnes = (ImageView)view.findViewById(R.id.e1);
        holder.ampmIndicator = (ImageView)view.findViewById(R.id.f1);
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.animationforall1);

        holder.label.setText(labels[position]);

        // A temp value of 0 keeps the packaged background drawable. Any other value decodes the
        // user's own background, which is stored as Base64 text.
        if (PrefsHelper.getTemp(context) == 0)
            holder.gear.setImageResource(R.drawable.temp_imageback);
        else
            holder.gear.setImageBitmap(WidgetSetting.decodeBase64(PrefsHelper.getBackgroundOwn(context)));

        holder.bolt.setImageResource(images[position]);
        // Digit values 0–9 index the selected digit set, and index 10 is the separator, so each
        // set needs at least 11 entries.
        holder.hourTens.setImageResource(WidgetSetting.selectedDigitImages[WidgetSetting.hourTensDigit]);
        holder.hourOnes.setImageResource(WidgetSetting.selectedDigitImages[WidgetSetting.hourOnesDigit]);
        holder.separator.setImageResource(WidgetSetting.selectedDigitImages[10]);
        holder.minuteTens.setImageResource(WidgetSetting.selectedDigitImages[WidgetSetting.minuteTensDigit]);
        holder.minuteOnes.setImageResource(WidgetSetting.selectedDigitImages[WidgetSetting.minuteOnesDigit]);
        
        // When tt is 1 (the setting under which the hour is formatted with %H), the AM/PM image is
        // hidden. Otherwise it shows selectedAmpmImages[ampmIndex], where AM is index 1 and PM is
        // index 0.
        if (PrefsHelper.getTt(context) == 1)
            holder.ampmIndicator.setVisibility(View.INVISIBLE);
        else{
        	holder.ampmIndicator.setVisibility(View.VISIBLE);
        	holder.ampmIndicator.setImageResource(WidgetSetting.selectedAmpmImages[WidgetSetting.ampmIndex]);
        }
        // The animation starts on each row as getView returns it, so scrolling a row back into
        // view replays it.
        view.startAnimation(animation);
        return view;
    }

}
