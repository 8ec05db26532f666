/*
 * Callback for sending an IM message: the sent message, or an error message.
 */
package com.garlelio.zxpa.message.callback;

import com.tencent.imsdk.TIMMessage;

public interface MessageSendCallback {

    void onSuccess(TIMMessage message);

    void onError(String msg);
}
