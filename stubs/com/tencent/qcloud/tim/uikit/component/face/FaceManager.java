/*
 * Stand-in for Tencent's TUIKit (see TUIKitImpl): the faces. TUIKit's face pictures are not
 * here: each face is a Unicode emoji, which shows as the text it is.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final String[] FACES = {
            "😀", "😂", "😊", "😍", "😎", "😭", "😡", "😱", "👍", "👏", "🙏", "🎉", "❤", "🌹", "💔", "😴"};

    static List<Emoji> faces() {
        List<Emoji> list = new ArrayList<>();
        for (String f : FACES) {
            list.add(new Emoji(f));
        }
        return list;
    }

    public static boolean isFaceChar(String text) {
        for (String f : FACES) {
            if (f.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the text with its faces. */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        // The typing flag is ignored and the text is set as it is, unlike TUIKit, which replaces
        // the face codes in the text with their pictures.
        view.setText(text);
    }
}
