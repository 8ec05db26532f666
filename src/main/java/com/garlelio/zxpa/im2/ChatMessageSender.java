/*
 * Sends text, image and sound messages into a TIMConversation and reads its locally stored
 * history, passing each asynchronous SDK result on to the caller's callback. Every send follows
 * the same steps: build a TIMMessage, add one element, stop if addElement reports a nonzero code,
 * then hand the message to conversation.sendMessage. Whether the chat is a group or one-to-one
 * depends only on the conversation the caller passes in. The class holds no per-call state, so one
 * shared instance serves all callers.
 */
package com.garlelio.zxpa.im2;

import android.util.Log;

import com.garlelio.zxpa.message.callback.MessageListCallback;
import com.garlelio.zxpa.message.callback.MessageRecallCallback;
import com.garlelio.zxpa.message.callback.MessageResendCallback;
import com.garlelio.zxpa.message.callback.MessageSendCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * 消息发送者（单聊|群聊）
 */
public class ChatMessageSender {
    private final static String TAG = "b";

    private static ChatMessageSender instance;

    /**
     * Creates the instance on first use and returns that same one afterwards.
     */
    public static ChatMessageSender getInstance() {
        if (instance == null) {
            instance = new ChatMessageSender();
        }
        return instance;
    }

    // 发送文本
    public void sendText(TIMConversation conversation, String msg, final MessageRecallCallback callback) {
        TIMMessage message = new TIMMessage();
        final TIMTextElem elem = new TIMTextElem();
        elem.setText(msg);
        // On a nonzero code the method returns after logging, so the callback receives neither
        // onSuccess nor onError.
        if (message.addElement(elem) != 0) {
            Log.d(TAG, "addElement failed");
            return;
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e(TAG, "发送消息成功");
                callback.onSuccess(timMessage);
            }

            @Override
            public void onError(int i, String s) {
                // The SDK error code goes only to the log; the callback gets just the message
                // text.
                Log.d(TAG, "发送消息失败. code: " + i + " errmsg: " + s);
                callback.onError(s);
            }
        });
    }

    public void sendImage(TIMConversation conversation, String msg, final MessageResendCallback callback) {
        TIMMessage message = new TIMMessage();
        final TIMImageElem elem = new TIMImageElem();
        elem.setPath(msg);
        if (message.addElement(elem) != 0) {
            Log.d(TAG, "addElement failed");
            return;
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e(TAG, "发送消息成功");
                callback.onSuccess(timMessage);
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "发送消息失败. code: " + i + " errmsg: " + s);
                callback.onError(s);
            }
        });
    }

    public void sendAudio(TIMConversation conversation, String path, int time, final MessageSendCallback callback) {
        TIMMessage message = new TIMMessage();

        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        // Integer division that treats time as milliseconds: 2500 becomes 2 and 800 becomes 0, so
        // a clip shorter than one second is sent with a duration of zero.
        elem.setDuration(time / 1000);

        if (message.addElement(elem) != 0) {
            Log.d(TAG, "addElement failed");
            return;
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "send audio failed. code: " + i + " errmsg: " + s);
                callback.onError(s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e(TAG, "Send audio ok");
                callback.onSuccess(timMessage);
            }
        });
    }

    public void getLocalMessages(TIMConversation conversation, int num, TIMMessage msg, final MessageListCallback callback) {
        // num and msg go straight to the SDK as the count and anchor for the read; on failure, as
        // with the sends, only the error text reaches the callback.
        conversation.getLocalMessage(num, msg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                callback.onSuccess(timMessages);
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "get message failed. code: " + i + " errmsg: " + s);
                callback.onError(s);
            }
        });
    }
}
