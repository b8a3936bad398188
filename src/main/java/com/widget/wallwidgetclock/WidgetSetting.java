/*
 * Settings screen of the clock widget. onCreate opens a title-less window, shows a notification
 * and loads an interstitial, plus a native ad when mobile or wifi is up. It then styles six labels
 * with a tile-textured shader and a shadow tinted by the tile's average colour. Each row gets a
 * click listener that opens another screen or toggles a setting. onResume refreshes the colour
 * preview and replays the label animation. Static tables of digit, AM/PM, background and bubble
 * drawables sit alongside static time-digit and colour fields, reachable without an instance.
 */
package com.widget.wallwidgetclock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.javapapers.android.ne.NotificationHelper;

import java.util.Calendar;

public class WidgetSetting extends Activity {

	RelativeLayout goWidgetLayout;
	RelativeLayout clockSizeLayout;
	RelativeLayout clockTypeLayout;
	RelativeLayout hourLayout;

	/**
	 * context and appContext both refer to this activity, not to the application context.
	 */
	Context context = this;

	Animation animation;

	Context appContext = this;
	public static int selectedIndex = 0;

	TextView ttt;
	TextView tt1;
	TextView tt2;
	TextView tt3;
	TextView hourFormatText;
	TextView tt5;

	ImageView colorPreview;

	LinearLayout colorPickerLayout;

	NotificationHelper notifier;

	RelativeLayout backgroundLayout;

	/**
	 * Starts as white and is replaced in onCreate by the averaged tile colour.
	 */
	int pixelColor = Color.WHITE;

	InterstitialAd interstitialAd;

	Calendar calendar;

	/**
	 * Nine built-in backgrounds, indices 0 to 8.
	 */
	static int[] backImages = { R.drawable.back, R.drawable.back1,
			R.drawable.back2, R.drawable.back3,
			R.drawable.back4, R.drawable.back5,
			R.drawable.back6, R.drawable.back7,
			R.drawable.back8 };

	/**
	 * Indexed by digit value 0 to 9, and index 10 holds the trans drawable. The numbered arrays
	 * below follow the same layout.
	 */
	static int[] digitImages = { R.drawable.zero, R.drawable.one, R.drawable.two,
			R.drawable.three, R.drawable.four, R.drawable.five,
			R.drawable.six, R.drawable.seven,

			R.drawable.eight, R.drawable.nine, R.drawable.trans };

	static int[] digitImagesSet1 = { R.drawable.zero1, R.drawable.one1,
			R.drawable.two1, R.drawable.three1, R.drawable.four1,
			R.drawable.five1, R.drawable.six1, R.drawable.seven1,

			R.drawable.eight1, R.drawable.nine1, R.drawable.trans1 };

	static int[] digitImagesSet2 = { R.drawable.zero2, R.drawable.one2,
			R.drawable.two2, R.drawable.three2, R.drawable.four2,
			R.drawable.five2, R.drawable.six2, R.drawable.seven2,

			R.drawable.eight2, R.drawable.nine2, R.drawable.trans2 };

	static int[] digitImagesSet3 = { R.drawable.zero3, R.drawable.one3,
			R.drawable.two3, R.drawable.three3, R.drawable.four3,
			R.drawable.five3, R.drawable.six3, R.drawable.seven3,

			R.drawable.eight3, R.drawable.nine3, R.drawable.trans3 };

	static int[] digitImagesSet4 = { R.drawable.zero4, R.drawable.one4,
			R.drawable.two4, R.drawable.three4, R.drawable.four4,
			R.drawable.five4, R.drawable.six4, R.drawable.seven4,

			R.drawable.eight4, R.drawable.nine4, R.drawable.trans4 };

	/**
	 * In each of the five AM/PM tables, index 0 is the PM drawable and index 1 the AM drawable.
	 */
	static int[] ampmImages = { R.drawable.pm, R.drawable.am };

	static int[] ampmImagesSet1 = { R.drawable.pm1, R.drawable.am1 };

	static int[] ampmImagesSet2 = { R.drawable.pm2, R.drawable.am2 };

	static int[] ampmImagesSet3 = { R.drawable.pm3, R.drawable.am3 };

	static int[] ampmImagesSet4 = { R.drawable.pm4, R.drawable.am4 };

	static String hourText;
	static String minuteText;

	static String secondText;

	static int hourTensDigit;
	static int hourOnesDigit;
	static int minuteTensDigit;
	static int minuteOnesDigit;
	static int secondTensDigit;
	static int secondOnesDigit;

	/**
	 * Starts at 0, which selects the PM drawable in the AM/PM tables.
	 */
	static int ampmIndex = 0;

	public static int colorPrimary;
	public static int colorSecondary;
	public static int colorPrimaryFaded;
	public static int colorSecondaryFaded;

	/**
	 * Empty until assigned, so indexing either one before that throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static int[] selectedDigitImages = new int[0];
	static int[] selectedAmpmImages = new int[0];

	/**
	 * Fifteen drawables, indices 0 to 14.
	 */
	public static int[] bubbleImageIds = { R.drawable.bb1, R.drawable.bb2,
			R.drawable.bb3, R.drawable.bb4, R.drawable.bb5, R.drawable.bb6,
			R.drawable.bb7, R.drawable.bb8, R.drawable.bb9, R.drawable.bb10,
			R.drawable.bb11, R.drawable.bb12, R.drawable.bb13,
			R.drawable.bb14, R.drawable.bb15};
	
	/**
	 * One owner code per background, so it is kept at the same length as bubbleImageIds (15 entries
	 * each).
	 */
	public static String [] backgroundOwners = { "A", "A", "A", "A", "A", "A", "A", "A", "A", 
			"A", "A", "A", "A", "A", "A"};

	Time time;

	Shader shader;

	/**
	 * Returns null when the text is not valid Base64, including null input. It also returns null
	 * when BitmapFactory cannot decode the bytes as an image.
	 */
	public static Bitmap decodeBase64(String encoded) {
		Bitmap bitmap;
		try {
			byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
			// decodeByteArray returns null rather than throwing for bytes it cannot read, so that
			// case passes straight through without reaching the catch.
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Builds a new InterstitialAd on each call and starts loading it. Any exception, such as from
	 * a missing resource, is caught so the screen still opens.
	 */
	final void loadInterstitialAd() {
		try {
			AdRequest request = new AdRequest.Builder().build();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
			interstitialAd.loadAd(request);
			interstitialAd.setAdListener(new WidgetAdListener(this));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// FEATURE_NO_TITLE has to be requested before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		// Applies the animationdialog style as the window's enter and exit animations.
		getWindow().getAttributes().windowAnimations = R.style.animationdialog;
		// Uses this activity as context. If showing the notification fails, the error is ignored
		// and setup carries on.
		notifier = new NotificationHelper(appContext);
		try {
			notifier.showNotification(R.drawable.app_icon, R.string.app_na, WidgetApplication.appTag);
		} catch (Exception e) {
		}
		loadInterstitialAd();
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The ad row is shown only when the mobile or the wifi network is connected or connecting.
		// A device without a mobile radio has no TYPE_MOBILE info.
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobileState = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
		// CONNECTING counts as well as CONNECTED, so the ad row can appear before a link is fully
		// up.
		if (mobileState == NetworkInfo.State.CONNECTED
				|| mobileState == NetworkInfo.State.CONNECTING
				|| connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			// Only show the native ad when a mobile or wifi connection is up
			((RelativeLayout) findViewById(R.id.Ads)).setVisibility(View.VISIBLE);
			((NativeExpressAdView) findViewById(R.id.adView1)).loadAd(new AdRequest.Builder().build());
		}
		// One animation object is shared by all six labels, both here and in onResume.
		animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationforall);

		// Scale the tile down to a single pixel to get its average colour
		Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cheetah_tile1), 1, 1, true);
		int pixel = bitmap.getPixel(0, 0);
		// The 1x1 bitmap is not needed once its pixel is read, so its memory is released at once.
		bitmap.recycle();
		pixelColor = pixel;
		int red = Color.red(pixelColor);
		int green = Color.green(pixelColor);
		int blue = Color.blue(pixelColor);
		// Alpha 235 is nearly opaque, while 135 is about 53% (135/255). Primary and secondary come
		// out identical because they use the same RGB.
		colorPrimary = Color.argb(235, red, green, blue);
		colorSecondary = Color.argb(235, red, green, blue);
		colorPrimaryFaded = Color.argb(135, red, green, blue);
		colorSecondaryFaded = Color.argb(135, red, green, blue);

		goWidgetLayout = (RelativeLayout) findViewById(R.id.Go_To_Widget);
		clockSizeLayout = (RelativeLayout) findViewById(R.id.Clock_Size);
		clockTypeLayout = (RelativeLayout) findViewById(R.id.Clock_Type);
		backgroundLayout = (RelativeLayout) findViewById(R.id.Background_selection);
		colorPickerLayout = (LinearLayout) findViewById(R.id.Color_Piker);
		colorPreview = (ImageView) findViewById(R.id.VVV);
		// The preview starts from the stored colour, white by default.
		colorPreview.setBackgroundColor(PrefsHelper.getColor(context));
		hourLayout = (RelativeLayout) findViewById(R.id.TT_Hour);
		ttt = (TextView) findViewById(R.id.ttt);
		tt1 = (TextView) findViewById(R.id.tt1);
		tt2 = (TextView) findViewById(R.id.tt2);
		tt3 = (TextView) findViewById(R.id.tt3);
		hourFormatText = (TextView) findViewById(R.id.tt4);
		tt5 = (TextView) findViewById(R.id.tt5);

		Bitmap tile = BitmapFactory.decodeResource(getResources(), R.drawable.cheetah_tile1);
		// One shader instance is shared by all six labels, so they all show the same tile pattern.
		shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		ttt.getPaint().setShader(shader);
		tt1.getPaint().setShader(shader);
		tt2.getPaint().setShader(shader);
		tt3.getPaint().setShader(shader);
		hourFormatText.getPaint().setShader(shader);
		tt5.getPaint().setShader(shader);
		// A 25-pixel blur with a 0.5-pixel offset, fully opaque in the tile's average colour,
		// draws a soft glow around each label.
		ttt.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));
		tt1.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));
		tt2.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));
		tt3.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));
		hourFormatText.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));
		tt5.setShadowLayer(25.0F, 0.5F, 0.5F,
				Color.argb(255, Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor)));

		// tt equal to 1 means 12-hour mode; the default 0 and any other value show 24-hour.
		if (PrefsHelper.getTt(context) == 1) {
			hourFormatText.setText("12 Hr");
			hourFormatText.getPaint().setShader(shader);
		} else {
			hourFormatText.setText("24 Hr");
			hourFormatText.getPaint().setShader(shader);
		}

		ttt.startAnimation(animation);
		tt1.startAnimation(animation);
		tt2.startAnimation(animation);
		tt3.startAnimation(animation);
		hourFormatText.startAnimation(animation);
		tt5.startAnimation(animation);

		// Each row gets its own listener holding this activity, which the listeners use to open
		// screens or change settings.
		goWidgetLayout.setOnClickListener(new OpenHowToUseListener(this));
		clockSizeLayout.setOnClickListener(new BoltTypeClickListener(this));
		clockTypeLayout.setOnClickListener(new ClockTypeClickListener(this));
		backgroundLayout.setOnClickListener(new BackSelectionClickListener(this));
		hourLayout.setOnClickListener(new HourFormatToggleListener(this));
	}

	@Override
	protected void onResume() {
		// Reloads the stored colour on every return, so a colour saved while the screen was hidden
		// shows up.
		colorPreview.setBackgroundColor(PrefsHelper.getColor(context));
		// Replays the entrance animation on every resume, not only after creation.
		ttt.startAnimation(animation);
		tt1.startAnimation(animation);
		tt2.startAnimation(animation);
		tt3.startAnimation(animation);
		hourFormatText.startAnimation(animation);
		tt5.startAnimation(animation);
		super.onResume();
	}
	
}
