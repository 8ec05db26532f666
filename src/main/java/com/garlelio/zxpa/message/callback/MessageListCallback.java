/*
 * Callback for a request that returns a list of IM messages or an error message.
 */
package com.garlelio.zxpa.message.callback;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface MessageListCallback {


    void onSuccess( List<TIMMessage> messages);


    void onError(String msg);

}
