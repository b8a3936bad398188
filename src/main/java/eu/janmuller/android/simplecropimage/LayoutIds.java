/*
 * Names two fixed int values for other code to use in place of raw numbers.
 */
package eu.janmuller.android.simplecropimage;

public final class LayoutIds {

    public static final int cropimage =
        0x7f030005

    ;

    public static final int main = 0x7f030008;

}
