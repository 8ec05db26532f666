/* Stand-in for TUIKit 4.x (see TUIKitImpl): the kit's chat view (see AbsChatLayout). */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;

public class ChatLayout extends AbsChatLayout {

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The kit's defaults: a one-line title, and what is typed is sent to this chat. */
    public void initDefault() {
        getTitleBar().getMiddleTitle().setSingleLine(true);
        getInputLayout().setMessageHandler(msg -> sendMessage(msg, false));
    }
}
