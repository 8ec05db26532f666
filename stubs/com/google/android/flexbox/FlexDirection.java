/* Stand-in for Google's flexbox-layout (served only by Google's repository): the directions. */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
