/* Stand-in for Google's flexbox-layout (served only by Google's repository): the wrap modes. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
