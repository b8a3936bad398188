package com.widget.wallwidgetclock;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Time;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens the clock style picker. It has five columns, each previewing one digit set with the
 * current time, and tapping column n stores clock type n.
 */
final class ClockTypeClickListener implements View.OnClickListener
{

    final WidgetSetting setting;
    ClockTypeClickListener(WidgetSetting widgetsetting)
    {
        setting = widgetsetting;
    }
    
    @SuppressLint("SimpleDateFormat")
    @Override
	public final void onClick(View view)
    {
        Dialog dialog = new Dialog(setting);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.clock_type);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        // One Animation instance is shared by all five columns, so they animate in step.
        Animation animation = AnimationUtils.loadAnimation(setting.getApplicationContext(), R.anim.animationforall1);
        
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        Calendar calendar = Calendar.getInstance();
        String s;
        String s1;
        String s2;
        // Tt 1 formats the hour with %H (00 to 23). Any other value uses "hh", which gives 01 to
        // 12.
        if(PrefsHelper.getTt(setting.context) == 1)
        {
            SimpleDateFormat simpledateformat2 = new SimpleDateFormat("ss");
            // zero-padded hour so that both characters are digits
            s = time.format("%H");
            s1 = time.format("%M");
            s2 = simpledateformat2.format(calendar.getTime());
        }
        else
        {
        	SimpleDateFormat simpledateformat = new SimpleDateFormat("hh");
            SimpleDateFormat simpledateformat1 = new SimpleDateFormat("mm");
            SimpleDateFormat simpledateformat2 = new SimpleDateFormat("ss");
            s = simpledateformat.format(calendar.getTime());
            s1 = simpledateformat1.format(calendar.getTime());
            s2 = simpledateformat2.format(calendar.getTime());
        }
        // AM gives ampmIndex 1 and PM gives 0. This static is also read by the bolt list adapter.
        if(Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM)
            WidgetSetting.ampmIndex = 1;
        else
            WidgetSetting.ampmIndex = 0;
        
        // Each character becomes an image index. Example: 12-hour at 14:37 gives s "02" and s1
        // "37", so i is 0, j is 2, k is 3 and l is 7.
        int i = Integer.valueOf(String.valueOf(s.charAt(0))).intValue();
        int j = Integer.valueOf(String.valueOf(s.charAt(1))).intValue();
        int k = Integer.valueOf(String.valueOf(s1.charAt(0))).intValue();
        int l = Integer.valueOf(String.valueOf(s1.charAt(1))).intValue();
        int i1 = Integer.valueOf(String.valueOf(s2.charAt(0))).intValue();
        int j1 = Integer.valueOf(String.valueOf(s2.charAt(1))).intValue();
        LinearLayout linearlayout = (LinearLayout)dialog.findViewById(R.id.mainmain);
        Resources resources = setting.getResources();
        int[] ai = setting.backImages;
        // The stored background index must lie within backImages, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int k1 = PrefsHelper.getBack(setting.context);
        linearlayout.setBackgroundDrawable(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, ai[k1])));
        // Containers i1 to i5 map to clock types 1 to 5 through the listeners attached below.
        LinearLayout linearlayout1 = (LinearLayout)dialog.findViewById(R.id.i1);
        LinearLayout linearlayout2 = (LinearLayout)dialog.findViewById(R.id.i2);
        LinearLayout linearlayout3 = (LinearLayout)dialog.findViewById(R.id.i3);
        LinearLayout linearlayout4 = (LinearLayout)dialog.findViewById(R.id.i4);
        LinearLayout linearlayout5 = (LinearLayout)dialog.findViewById(R.id.i5);
        dialog.findViewById(R.id.WX);
        // View ids form a grid. The letters a to f pick the slot: hour tens, hour ones, separator,
        // minute tens, minute ones and AM/PM. The digits 1 to 5 pick the column.
        ImageView imageview = (ImageView)dialog.findViewById(R.id.a1);
        ImageView imageview1 = (ImageView)dialog.findViewById(R.id.a2);
        ImageView imageview2 = (ImageView)dialog.findViewById(R.id.a3);
        ImageView imageview3 = (ImageView)dialog.findViewById(R.id.a4);
        ImageView imageview4 = (ImageView)dialog.findViewById(R.id.a5);
        ImageView imageview5 = (ImageView)dialog.findViewById(R.id.b1);
        ImageView imageview6 = (ImageView)dialog.findViewById(R.id.b2);
        ImageView imageview7 = (ImageView)dialog.findViewById(R.id.b3);
        ImageView imageview8 = (ImageView)dialog.findViewById(R.id.b4);
        ImageView imageview9 = (ImageView)dialog.findViewById(R.id.b5);
        ImageView imageview10 = (ImageView)dialog.findViewById(R.id.c1);
        ImageView imageview11 = (ImageView)dialog.findViewById(R.id.c2);
        ImageView imageview12 = (ImageView)dialog.findViewById(R.id.c3);
        ImageView imageview13 = (ImageView)dialog.findViewById(R.id.c4);
        ImageView imageview14 = (ImageView)dialog.findViewById(R.id.c5);
        ImageView imageview15 = (ImageView)dialog.findViewById(R.id.d1);
        ImageView imageview16 = (ImageView)dialog.findViewById(R.id.d2);
        ImageView imageview17 = (ImageView)dialog.findViewById(R.id.d3);
        ImageView imageview18 = (ImageView)dialog.findViewById(R.id.d4);
        ImageView imageview19 = (ImageView)dialog.findViewById(R.id.d5);
        ImageView imageview20 = (ImageView)dialog.findViewById(R.id.e1);
        ImageView imageview21 = (ImageView)dialog.findViewById(R.id.e2);
        ImageView imageview22 = (ImageView)dialog.findViewById(R.id.e3);
        ImageView imageview23 = (ImageView)dialog.findViewById(R.id.e4);
        ImageView imageview24 = (ImageView)dialog.findViewById(R.id.e5);
        ImageView imageview25 = (ImageView)dialog.findViewById(R.id.f1);
        ImageView imageview26 = (ImageView)dialog.findViewById(R.id.f2);
        ImageView imageview27 = (ImageView)dialog.findViewById(R.id.f3);
        ImageView imageview28 = (ImageView)dialog.findViewById(R.id.f4);
        ImageView imageview29 = (ImageView)dialog.findViewById(R.id.f5);
        
        // Column 1 uses digitImages and columns 2 to 5 use Set1 to Set4, matching the clock type
        // mapping in BoltTypeClickListener. Index 10 is the separator, so every digit array needs
        // at least 11 entries.
        imageview.setImageResource(setting.digitImages[i]);
        imageview5.setImageResource(setting.digitImages[j]);
        imageview10.setImageResource(setting.digitImages[10]);
        imageview15.setImageResource(setting.digitImages[k]);
        imageview20.setImageResource(setting.digitImages[l]);
        // The AM/PM image is set here in both hour modes. Each AM/PM array needs at least 2
        // entries.
        imageview25.setImageResource(setting.ampmImages[WidgetSetting.ampmIndex]);
        imageview1.setImageResource(setting.digitImagesSet1[i]);
        imageview6.setImageResource(setting.digitImagesSet1[j]);
        imageview11.setImageResource(setting.digitImagesSet1[10]);
        imageview16.setImageResource(setting.digitImagesSet1[k]);
        imageview21.setImageResource(setting.digitImagesSet1[l]);
        imageview26.setImageResource(setting.ampmImagesSet1[WidgetSetting.ampmIndex]);
        imageview2.setImageResource(setting.digitImagesSet2[i]);
        imageview7.setImageResource(setting.digitImagesSet2[j]);
        imageview12.setImageResource(setting.digitImagesSet2[10]);
        imageview17.setImageResource(setting.digitImagesSet2[k]);
        imageview22.setImageResource(setting.digitImagesSet2[l]);
        imageview27.setImageResource(setting.ampmImagesSet2[WidgetSetting.ampmIndex]);
        imageview3.setImageResource(setting.digitImagesSet3[i]);
        imageview8.setImageResource(setting.digitImagesSet3[j]);
        imageview13.setImageResource(setting.digitImagesSet3[10]);
        imageview18.setImageResource(setting.digitImagesSet3[k]);
        imageview23.setImageResource(setting.digitImagesSet3[l]);
        imageview28.setImageResource(setting.ampmImagesSet3[WidgetSetting.ampmIndex]);
        imageview4.setImageResource(setting.digitImagesSet4[i]);
        imageview9.setImageResource(setting.digitImagesSet4[j]);
        imageview14.setImageResource(setting.digitImagesSet4[10]);
        imageview19.setImageResource(setting.digitImagesSet4[k]);
        imageview24.setImageResource(setting.digitImagesSet4[l]);
        imageview29.setImageResource(setting.ampmImagesSet4[WidgetSetting.ampmIndex]);
        linearlayout1.startAnimation(animation);
        linearlayout2.startAnimation(animation);
        linearlayout3.startAnimation(animation);
        linearlayout4.startAnimation(animation);
        linearlayout5.startAnimation(animation);
        // Each listener saves its own clock type number and dismisses this dialog.
        linearlayout1.setOnClickListener(new ClockOption1ClickListener(this, dialog));
        linearlayout2.setOnClickListener(new ClockOption2ClickListener(this, dialog));
        linearlayout3.setOnClickListener(new ClockOption3ClickListener(this, dialog));
        linearlayout4.setOnClickListener(new ClockOption4ClickListener(this, dialog));
        linearlayout5.setOnClickListener(new ClockOption5ClickListener(this, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }
}
