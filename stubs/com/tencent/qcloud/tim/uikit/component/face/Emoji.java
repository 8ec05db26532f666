/* Stand-in for Tencent's TUIKit (see TUIKitImpl): one face of the face panel. */
package com.tencent.qcloud.tim.uikit.component.face;

public class Emoji {
    private final String filter;

    Emoji(String filter) {
        this.filter = filter;
    }

    /** The text that stands for the face in a message. */
    public String getFilter() {
        return filter;
    }
}
