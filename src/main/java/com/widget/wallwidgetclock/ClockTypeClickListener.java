/*
 * Opens the clock-type dialog, which has five option rows. Each row previews the current time
 * drawn with a different digit and AM/PM image set. The time is read once and split into single
 * digits, and each digit indexes every set in turn. The stored back index picks the dialog's
 * background. A tap on option n goes to ClockOption<n>ClickListener, which saves clock type n and
 * closes the dialog. Unlike BoltTypeClickListener, this method keeps the digits in locals, and
 * ampmIndex is the only static it writes.
 */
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
        // The title feature has to be requested before setContentView, which inflates the
        // clock_type layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.clock_type);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        // One Animation instance is shared by all five option rows, so they start and run
        // together.
        Animation animation = AnimationUtils.loadAnimation(setting.getApplicationContext(), R.anim.animationforall1);
        
        // Time gives the 24-hour fields, and Calendar gives the 12-hour formats and the AM/PM
        // check. Both are read separately, so a minute boundary crossed between the reads can make
        // them disagree.
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        Calendar calendar = Calendar.getInstance();
        String hourText;
        String minuteText;
        String secondText;
        // tt 1 formats the hour 00–23. Otherwise "hh" gives 01–12, so 00:30 shows as "12" and
        // "30".
        if(PrefsHelper.getTt(setting.context) == 1)
        {
            SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
            // zero-padded hour so that both characters are digits
            hourText = time.format("%H");
            minuteText = time.format("%M");
            secondText = secondFormat.format(calendar.getTime());
        }
        else
        {
        	// All three patterns pad to two digits, which the charAt(1) calls below rely on.
        	SimpleDateFormat hourFormat = new SimpleDateFormat("hh");
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
            hourText = hourFormat.format(calendar.getTime());
            minuteText = minuteFormat.format(calendar.getTime());
            secondText = secondFormat.format(calendar.getTime());
        }
        // AM gives ampmIndex 1 and PM gives 0. This static is also read by the bolt list adapter.
        if(Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM)
            WidgetSetting.ampmIndex = 1;
        else
            WidgetSetting.ampmIndex = 0;
        
        // Each character becomes an image index. Example: 12-hour at 14:37 gives hourText "02" and
        // minuteText "37", so the hour digits are 0 and 2 and the minute digits 3 and 7.
        int hourTensDigit = Integer.valueOf(String.valueOf(hourText.charAt(0))).intValue();
        int hourOnesDigit = Integer.valueOf(String.valueOf(hourText.charAt(1))).intValue();
        int minuteTensDigit = Integer.valueOf(String.valueOf(minuteText.charAt(0))).intValue();
        int minuteOnesDigit = Integer.valueOf(String.valueOf(minuteText.charAt(1))).intValue();
        int secondTensDigit = Integer.valueOf(String.valueOf(secondText.charAt(0))).intValue();
        int secondOnesDigit = Integer.valueOf(String.valueOf(secondText.charAt(1))).intValue();
        LinearLayout mainLayout = (LinearLayout)dialog.findViewById(R.id.mainmain);
        Resources resources = setting.getResources();
        // The stored back index selects from backImages, so it must stay below backImages.length
        // or the lookup throws.
        int backIndex = PrefsHelper.getBack(setting.context);
        // The whole drawable is decoded to a bitmap each time the dialog opens and is wrapped with
        // the activity's resources so it is scaled for the screen density.
        mainLayout.setBackgroundDrawable(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, setting.backImages[backIndex])));
        // Option rows i1–i5 match the id suffixes 1–5 below. Within each suffix, a is the hour
        // tens, b the hour ones, c the separator, d the minute tens, e the minute ones and f the
        // AM/PM image.
        LinearLayout option1 = (LinearLayout)dialog.findViewById(R.id.i1);
        LinearLayout option2 = (LinearLayout)dialog.findViewById(R.id.i2);
        LinearLayout option3 = (LinearLayout)dialog.findViewById(R.id.i3);
        LinearLayout option4 = (LinearLayout)dialog.findViewById(R.id.i4);
        LinearLayout option5 = (LinearLayout)dialog.findViewById(R.id.i5);
        ImageView hourTens1 = (ImageView)dialog.findViewById(R.id.a1);
        ImageView hourTens2 = (ImageView)dialog.findViewById(R.id.a2);
        ImageView hourTens3 = (ImageView)dialog.findViewById(R.id.a3);
        ImageView hourTens4 = (ImageView)dialog.findViewById(R.id.a4);
        ImageView hourTens5 = (ImageView)dialog.findViewById(R.id.a5);
        ImageView hourOnes1 = (ImageView)dialog.findViewById(R.id.b1);
        ImageView hourOnes2 = (ImageView)dialog.findViewById(R.id.b2);
        ImageView hourOnes3 = (ImageView)dialog.findViewById(R.id.b3);
        ImageView hourOnes4 = (ImageView)dialog.findViewById(R.id.b4);
        ImageView hourOnes5 = (ImageView)dialog.findViewById(R.id.b5);
        ImageView separator1 = (ImageView)dialog.findViewById(R.id.c1);
        ImageView separator2 = (ImageView)dialog.findViewById(R.id.c2);
        ImageView separator3 = (ImageView)dialog.findViewById(R.id.c3);
        ImageView separator4 = (ImageView)dialog.findViewById(R.id.c4);
        ImageView separator5 = (ImageView)dialog.findViewById(R.id.c5);
        ImageView minuteTens1 = (ImageView)dialog.findViewById(R.id.d1);
        ImageView minuteTens2 = (ImageView)dialog.findViewById(R.id.d2);
        ImageView minuteTens3 = (ImageView)dialog.findViewById(R.id.d3);
        ImageView minuteTens4 = (ImageView)dialog.findViewById(R.id.d4);
        ImageView minuteTens5 = (ImageView)dialog.findViewById(R.id.d5);
        ImageView minuteOnes1 = (ImageView)dialog.findViewById(R.id.e1);
        ImageView minuteOnes2 = (ImageView)dialog.findViewById(R.id.e2);
        ImageView minuteOnes3 = (ImageView)dialog.findViewById(R.id.e3);
        ImageView minuteOnes4 = (ImageView)dialog.findViewById(R.id.e4);
        ImageView minuteOnes5 = (ImageView)dialog.findViewById(R.id.e5);
        ImageView ampm1 = (ImageView)dialog.findViewById(R.id.f1);
        ImageView ampm2 = (ImageView)dialog.findViewById(R.id.f2);
        ImageView ampm3 = (ImageView)dialog.findViewById(R.id.f3);
        ImageView ampm4 = (ImageView)dialog.findViewById(R.id.f4);
        ImageView ampm5 = (ImageView)dialog.findViewById(R.id.f5);
        
        // Row n is drawn with the set that clock type n selects in BoltTypeClickListener: 1
        // digitImages, 2 Set1, 3 Set2, 4 Set3, 5 Set4. Index 10 is the separator, so every digit
        // set needs at least 11 entries.
        hourTens1.setImageResource(setting.digitImages[hourTensDigit]);
        hourOnes1.setImageResource(setting.digitImages[hourOnesDigit]);
        separator1.setImageResource(setting.digitImages[10]);
        minuteTens1.setImageResource(setting.digitImages[minuteTensDigit]);
        minuteOnes1.setImageResource(setting.digitImages[minuteOnesDigit]);
        // ampmIndex was set above (AM 1, PM 0), so each AM/PM set needs two entries. Unlike
        // BoltItemAdapter, this image is set whatever tt holds.
        ampm1.setImageResource(setting.ampmImages[WidgetSetting.ampmIndex]);
        hourTens2.setImageResource(setting.digitImagesSet1[hourTensDigit]);
        hourOnes2.setImageResource(setting.digitImagesSet1[hourOnesDigit]);
        separator2.setImageResource(setting.digitImagesSet1[10]);
        minuteTens2.setImageResource(setting.digitImagesSet1[minuteTensDigit]);
        minuteOnes2.setImageResource(setting.digitImagesSet1[minuteOnesDigit]);
        ampm2.setImageResource(setting.ampmImagesSet1[WidgetSetting.ampmIndex]);
        hourTens3.setImageResource(setting.digitImagesSet2[hourTensDigit]);
        hourOnes3.setImageResource(setting.digitImagesSet2[hourOnesDigit]);
        separator3.setImageResource(setting.digitImagesSet2[10]);
        minuteTens3.setImageResource(setting.digitImagesSet2[minuteTensDigit]);
        minuteOnes3.setImageResource(setting.digitImagesSet2[minuteOnesDigit]);
        ampm3.setImageResource(setting.ampmImagesSet2[WidgetSetting.ampmIndex]);
        hourTens4.setImageResource(setting.digitImagesSet3[hourTensDigit]);
        hourOnes4.setImageResource(setting.digitImagesSet3[hourOnesDigit]);
        separator4.setImageResource(setting.digitImagesSet3[10]);
        minuteTens4.setImageResource(setting.digitImagesSet3[minuteTensDigit]);
        minuteOnes4.setImageResource(setting.digitImagesSet3[minuteOnesDigit]);
        ampm4.setImageResource(setting.ampmImagesSet3[WidgetSetting.ampmIndex]);
        hourTens5.setImageResource(setting.digitImagesSet4[hourTensDigit]);
        hourOnes5.setImageResource(setting.digitImagesSet4[hourOnesDigit]);
        separator5.setImageResource(setting.digitImagesSet4[10]);
        minuteTens5.setImageResource(setting.digitImagesSet4[minuteTensDigit]);
        minuteOnes5.setImageResource(setting.digitImagesSet4[minuteOnesDigit]);
        ampm5.setImageResource(setting.ampmImagesSet4[WidgetSetting.ampmIndex]);
        // All five rows start the same animation together.
        option1.startAnimation(animation);
        option2.startAnimation(animation);
        option3.startAnimation(animation);
        option4.startAnimation(animation);
        option5.startAnimation(animation);
        // Each listener gets this listener, to reach the settings context, and the shared dialog,
        // so the first option tapped saves its type and closes the dialog.
        option1.setOnClickListener(new ClockOption1ClickListener(this, dialog));
        option2.setOnClickListener(new ClockOption2ClickListener(this, dialog));
        option3.setOnClickListener(new ClockOption3ClickListener(this, dialog));
        option4.setOnClickListener(new ClockOption4ClickListener(this, dialog));
        option5.setOnClickListener(new ClockOption5ClickListener(this, dialog));
        // Back or an outside tap closes the dialog and leaves the stored clock type unchanged.
        dialog.setCancelable(true);
        dialog.show();
    }
}
