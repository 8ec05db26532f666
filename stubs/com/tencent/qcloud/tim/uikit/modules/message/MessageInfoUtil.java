/* Stand-in for TUIKit 4.x (see TUIKitImpl): makes messages and their rows. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return TIMMessage2MessageInfo(message);
    }

    /** A picture message of the file the uri names (copied first when it is not a file uri). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMMessage message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(FileUtil.getPathFromUri(uri));
        message.addElement(elem);
        return TIMMessage2MessageInfo(message);
    }

    /** The row of a message's first element; null for an empty message. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message) {
        if (message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        if (elem.getType() == TIMElemType.Image) {
            return new MessageInfo(message, MessageInfo.MSG_TYPE_IMAGE, "[图片]", ((TIMImageElem) elem).getPath());
        }
        String text = elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
        return new MessageInfo(message, MessageInfo.MSG_TYPE_TEXT, text, null);
    }
}
