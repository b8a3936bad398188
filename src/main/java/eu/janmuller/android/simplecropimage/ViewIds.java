/*
 * Names fixed int values for other code to use in place of raw numbers.
 */
package eu.janmuller.android.simplecropimage;

public final class ViewIds {

    /**
     * These are compile-time constants, so callers inline their values and must be recompiled
     * after any change.
     */
    public static final int discard =
        0x7f0d0057

    ;

    public static final int image =
        0x7f0d0056

    ;

    public static final int rotateLeft =
        0x7f0d0058

    ;

    public static final int rotateRight =
        0x7f0d0059

    ;

    public static final int save =
        0x7f0d005a

    ;

}
