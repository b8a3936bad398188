/*
 * Names fixed int values so other code can use them instead of raw numbers.
 */
package eu.janmuller.android.simplecropimage;

public final class DrawableIds {

    /**
     * Each field is a compile-time constant, so callers embed its value and must be recompiled if
     * it changes.
     */
    public static final int btn_crop_operator = 0x7f020020;

    public static final int btn_crop_pressed = 0x7f020021;

    public static final int camera_crop_height =
        0x7f020023

    ;

    public static final int camera_crop_width =
        0x7f020024

    ;

    public static final int ic_rotate_left = 0x7f020055;

    public static final int ic_rotate_right = 0x7f020056;

    public static final int indicator_autocrop =
        0x7f020058

    ;

    public static final int selector_crop_button = 0x7f02006d;

}
