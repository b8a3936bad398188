/*
 * Checks what the rows of the settings screen do: opening the guide, switching the hour format,
 * and the clock style and bubble pickers, whose dialogs must show the current time in the stored
 * style. now, drawableOf and assertTime are shared with ClockWidgetTest and BackSelectionTest, so
 * their index rules follow MyService.
 */
package com.widget.wallwidgetclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with a freshly set-up
	 * settings screen.
	 */
	private final WidgetSetting setting = Robolectric.buildActivity(WidgetSetting.class).setup().get();

	static int drawableOf(View view) {
		// Gives the resource id that the view's drawable was created from, as Robolectric's shadow
		// records it.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** The hour and minute digits and the AM/PM index now, as the pickers show them. */
	static int[] now(String hourPattern) {
		Calendar calendar = Calendar.getInstance();
		// The hour pattern plus mm gives four digits, so 9:41 AM with hh reads "0941" and gives
		// {0, 9, 4, 1, 1}; index 4 is 1 for AM and 0 for PM, as in MyService.
		String text = new SimpleDateFormat(hourPattern + "mm").format(calendar.getTime());
		return new int[] { text.charAt(0) - '0', text.charAt(1) - '0', text.charAt(2) - '0', text.charAt(3) - '0',
				calendar.get(Calendar.AM_PM) == Calendar.AM ? 1 : 0 };
	}

	/** Taps the row and returns the dialog it shows, tapping again if the minute turned over. */
	private Dialog tapForDialog(int row, String hourPattern, int[] time) {
		while (true) {
			int[] before = now(hourPattern);
			// android.text.format.Time reads Robolectric's clock, which starts near 1970
			SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
			setting.findViewById(row).performClick();
			System.arraycopy(now(hourPattern), 0, time, 0, 5);
			// If the minute changed while the click ran, the dialog may show either time, so it is
			// dismissed and the tap is repeated.
			if (Arrays.equals(before, time))
				return ShadowDialog.getLatestDialog();
			ShadowDialog.getLatestDialog().dismiss();
		}
	}

	/**
	 * time holds the four digits and the AM/PM index from now; a hidden f1 must be INVISIBLE
	 * rather than GONE, and its image is checked only when shown.
	 */
	static void assertTime(View view, int[] digits, int[] ampm, int[] time, boolean ampmShown) {
		assertEquals(digits[time[0]], drawableOf(view.findViewById(R.id.a1)));
		assertEquals(digits[time[1]], drawableOf(view.findViewById(R.id.b1)));
		assertEquals(digits[10], drawableOf(view.findViewById(R.id.c1)));
		assertEquals(digits[time[2]], drawableOf(view.findViewById(R.id.d1)));
		assertEquals(digits[time[3]], drawableOf(view.findViewById(R.id.e1)));
		View ampmView = view.findViewById(R.id.f1);
		assertEquals(ampmShown ? View.VISIBLE : View.INVISIBLE, ampmView.getVisibility());
		if (ampmShown)
			assertEquals(ampm[time[4]], drawableOf(ampmView));
	}

	@Test
	public void howToUseRowOpensTheGuide() {
		setting.findViewById(R.id.Go_To_Widget).performClick();
		Intent started = shadowOf(setting).getNextStartedActivity();
		How_To_Use guide = Robolectric.buildActivity(How_To_Use.class, started).setup().get();
		ViewGroup content = guide.findViewById(android.R.id.content);
		// Child 0 of the content frame is the root of the guide layout, which is expected to be a
		// TextView holding the how_to_use string.
		assertEquals(setting.getString(R.string.how_to_use), ((TextView) content.getChildAt(0)).getText().toString());
		assertNotNull(guide.interstitialAd);
	}

	@Test
	public void hourRowFlipsBetween12And24() {
		View row = setting.findViewById(R.id.TT_Hour);
		row.performClick();
		// With tt starting at 0, each tap flips it, and tt 1 is labelled "12 Hr".
		assertEquals(1, PrefsHelper.getTt(setting));
		assertEquals("12 Hr", setting.hourFormatText.getText().toString());
		row.performClick();
		assertEquals(0, PrefsHelper.getTt(setting));
		assertEquals("24 Hr", setting.hourFormatText.getText().toString());
	}

	@Test
	public void clockStylePickerPreviewsEachSetAndStoresTheTappedColumn() {
		PrefsHelper.setBack(setting, 2);
		int[] time = new int[5];
		Dialog dialog = tapForDialog(R.id.Clock_Type, "hh", time);
		// Column 1 previews the base arrays, column 3 Set2 and column 5 Set4, so column n shows
		// the set that type n uses in MyService.
		assertEquals(WidgetSetting.digitImages[time[0]], drawableOf(dialog.findViewById(R.id.a1)));
		assertEquals(WidgetSetting.digitImages[time[3]], drawableOf(dialog.findViewById(R.id.e1)));
		assertEquals(WidgetSetting.ampmImages[time[4]], drawableOf(dialog.findViewById(R.id.f1)));
		assertEquals(WidgetSetting.digitImagesSet2[time[1]], drawableOf(dialog.findViewById(R.id.b3)));
		assertEquals(WidgetSetting.digitImagesSet2[10], drawableOf(dialog.findViewById(R.id.c3)));
		assertEquals(WidgetSetting.digitImagesSet4[time[2]], drawableOf(dialog.findViewById(R.id.d5)));
		assertEquals(WidgetSetting.ampmImagesSet4[time[4]], drawableOf(dialog.findViewById(R.id.f5)));

		// Tapping column 3 stores type 3, shows a toast and dismisses the dialog.
		dialog.findViewById(R.id.i3).performClick();
		assertEquals(3, PrefsHelper.getClockType(setting));
		assertEquals("Your Clock Set Successful", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bubblePickerPreviewsEveryBubbleInTheStoredStyleAndStoresTheTappedRow() {
		// Type 3 makes every row preview digitImagesSet2 and ampmImagesSet2.
		PrefsHelper.setClockType(setting, 3);
		int[] time = new int[5];
		Dialog dialog = tapForDialog(R.id.Clock_Size, "hh", time);
		ListView list = dialog.findViewById(R.id.lv1);
		ListAdapter adapter = list.getAdapter();
		// There is one row per bubble, each with its owner label, the bubble at the same index and
		// temp_imageback as background.
		assertEquals(15, adapter.getCount());
		for (int i = 0; i < 15; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(WidgetSetting.backgroundOwners[i], ((TextView) row.findViewById(R.id.textView1)).getText());
			assertEquals(WidgetSetting.bubbleImageIds[i], drawableOf(row.findViewById(R.id.Bolt)));
			assertEquals(R.drawable.temp_imageback, drawableOf(row.findViewById(R.id.Gear)));
			assertTime(row, WidgetSetting.digitImagesSet2, WidgetSetting.ampmImagesSet2, time, true);
		}
		// performItemClick at position 6 stores bubble 6 and closes the dialog.
		list.performItemClick(adapter.getView(6, null, list), 6, 6);
		assertEquals(6, PrefsHelper.getBolt(setting));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bubblePickerUsesTheFirstSetAnd24HourWithoutAmPm() {
		// Type 1 with tt 1 previews the base arrays with the AM/PM image hidden.
		PrefsHelper.setClockType(setting, 1);
		PrefsHelper.setTt(setting, 1);
		int[] time = new int[5];
		Dialog dialog = tapForDialog(R.id.Clock_Size, "HH", time);
		ListView list = dialog.findViewById(R.id.lv1);
		assertTime(list.getAdapter().getView(0, null, list), WidgetSetting.digitImages, WidgetSetting.ampmImages, time,
				false);
	}
}
