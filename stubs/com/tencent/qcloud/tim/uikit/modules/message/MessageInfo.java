/* Stand-in for TUIKit 4.x (see TUIKitImpl): one message as a chat row shows it. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;

    private final TIMMessage timMessage;
    private final int msgType;
    private final Object extra;
    private final String dataPath;

    MessageInfo(TIMMessage timMessage, int msgType, Object extra, String dataPath) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
        this.dataPath = dataPath;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public int getMsgType() {
        return msgType;
    }

    /** The text a row shows: the message's text, or "[图片]". */
    public Object getExtra() {
        return extra;
    }

    /** A picture's file. */
    public String getDataPath() {
        return dataPath;
    }
}
