/*
 * Static getters and setters over one SharedPreferences file named after the package, opened in
 * private mode on every call. Each setter writes a single key and commits synchronously, so the
 * value reaches storage before the call returns. Each getter supplies its own default when the key
 * is absent. The flag setters only ever write 1.
 */
package com.widget.wallwidgetclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public final class PrefsHelper {

	/* --- KEYS ---------------------------------------------------- */

	private static String keyMain = "main";

	private static String keyHeight = "height";

	private static String keyWidth = "width";

	private static String keyTemp = "temp";

	private static String keyT = "t";
	private static String keyTt = "tt";
	
	private static String keyColor = "color";
	private static String keyBack = "back";
	private static String keyBb = "bb";

	private static String keyClockType = "clock_type";
	private static String keyBolt = "bolt";
	
	private static String keyClockSize = "clock_size";
	
	private static String keyColorOrNot = "colorornot";
	
	private static String keyBackgroundOwn = "backgroundown";
	

	public static int getBolt(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return preferences.getInt(keyBolt, 0);
	}
	
	public static void setBolt(Context context, int type) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// commit() writes to storage before returning, unlike apply().
		preferences.edit().putInt(keyBolt, type).commit();
	}
	
	public static void setBackgroundOwn(Context context, String type) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// getBackgroundOwn falls back to "A", the same code every entry of
		// WidgetSetting.backgroundOwners holds.
		preferences.edit().putString(keyBackgroundOwn, type).commit();
	}
	
	public static void setTempFlag(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// A one-way flag: it always writes 1, so getTemp reads 0 before the first call and 1 after
		// it.
		preferences.edit().putInt(keyTemp, 1).commit();
	}
	
	public static void setClockType(Context context, int type) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		preferences.edit().putInt(keyClockType, type).commit();
	}
	
public static int getTemp(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return preferences.getInt(keyTemp, 0);
	}
	
	public static void setBack(Context context, int back) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		preferences.edit().putInt(keyBack, back).commit();
	}
	
	public static int getClockType(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Unlike the other int getters here, the clock type defaults to 1 rather than 0.
		return preferences.getInt(keyClockType, 1);
	}
	
public static void setBb(Context context, int bb) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// BackItemClickListener sets bb to 0 on every pick and to the image count only for
		// built-in images, so a non-zero value marks a built-in background.
		preferences.edit().putInt(keyBb, bb).commit();
	}
	
	public static int getBb(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return preferences.getInt(keyBb, 0);
	}
	
	public static String getBackgroundOwn(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return preferences.getString(keyBackgroundOwn, "A");
	}
	
	public static void setTt(Context context, int tt) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		preferences.edit().putInt(keyTt, tt).commit();
	}
	
public static int getBack(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Holds the built-in index stored by BackItemClickListener, or 0 for the gallery choice; 0
		// is also the default.
		return preferences.getInt(keyBack, 0);
	}
	
	public static void setColorOrNotFlag(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Sets colorornot to 1; no method in this class writes any other value.
		preferences.edit().putInt(keyColorOrNot, 1).commit();
	}
	
public static int getTt(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// WidgetSetting shows "12 Hr" when this returns 1 and "24 Hr" for anything else, including
		// the default 0.
		return preferences.getInt(keyTt, 0);
	}
	
	public static int getColor(Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Defaults to opaque white when no colour has been stored.
		return preferences.getInt(keyColor, Color.WHITE);
	}
}
