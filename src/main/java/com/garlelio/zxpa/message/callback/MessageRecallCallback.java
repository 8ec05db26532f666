/*
 * Callback for recalling an IM message: the message on success, or an error message.
 */
package com.garlelio.zxpa.message.callback;

import com.tencent.imsdk.TIMMessage;

public interface MessageRecallCallback {


    void onSuccess(TIMMessage message);


    void onError(String msg);

}
