/*
 * The default Sender. Each send method checks its arguments in order and logs and returns at the
 * first failure. Otherwise it builds a message object with a fixed type code, serializes it with
 * the shared Gson and hands the string to the WebSocketClientManage singleton. Rejected input is
 * only logged, so callers get no signal that it was dropped.
 */
package com.garlelio.zxpa.module_game.socket.send;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garlelio.zxpa.module_game.socket.config.ImConversationType;
import com.garlelio.zxpa.module_game.socket.manage.WebSocketClientManage;
import com.garlelio.zxpa.module_game.socket.pojo.RealTimeVoiceMessage;
import com.garlelio.zxpa.module_game.socket.pojo.TextMessage;

/**
 * Des:定义默认的Sender
 */
public class DefaultDefinitionSender implements Sender {
    private static final String TAG = "DefaultDefinitionSender";
    //用于消息编号
    private int mNum = 0;
    private Gson mGson;

    public DefaultDefinitionSender() {
        mGson = new Gson();
    }

    @Override
    public void sendPicture(ImConversationType conversationType, String senderId, String receiverId) {

    }

    @Override
    public void sendRealTimeVoice(ImConversationType conversationType, String senderId, String receiverId, byte[] message) {
        //校验会话类型
        if (conversationType == ImConversationType.Invalid) {
            Log.e(TAG, "invalid type");
            return;
        }
        //校验发送者id && 接收者id
        if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(receiverId)) {
            Log.e(TAG, "senderId and receiverId cannot be null");
            return;
        }
        //校验消息内容
        if (message == null) {
            // Only null is rejected here. A zero-length array passes and is sent as an empty JSON
            // array.
            Log.e(TAG, "sendRealTimeVoice send content cannot be null");
            return;
        }
        //开始准备消息内容 && 发送
        mNum++;
        // mNum is incremented only after every check has passed, so accepted sends are labelled
        // "C: 1", "C: 2" and so on. The counter belongs to this instance, which SenderUtils shares
        // with all its callers.
        RealTimeVoiceMessage realTimeVoiceMessage = new RealTimeVoiceMessage(
                "C: " + mNum,
                conversationType.value(),
                //实时语音消息类型
                1004,
                senderId,
                receiverId,
                message,
                String.valueOf(System.currentTimeMillis())
        );
        String jsonMessage = mGson.toJson(realTimeVoiceMessage);
        WebSocketClientManage
                .getInstance()
                .send(jsonMessage);
    }

    /**
     * Text carries no receiver id, sequence label or timestamp. Only the conversation type tells
     * single chat from group chat.
     */
    @Override
    public void sendText(ImConversationType conversationType, String senderId, String content) {
        //校验会话类型
        if (conversationType == ImConversationType.Invalid) {
            Log.e(TAG, "invalid type");
            return;
        }
        //校验id
        if (TextUtils.isEmpty(senderId)) {
            Log.e(TAG, "id cannot be null");
            return;
        }
        //校验内容
        if (TextUtils.isEmpty(content)) {
            // Unlike voice content, text is rejected when it is empty as well as when it is null.
            Log.e(TAG, "sendText send content cannot be null");
            return;
        }
        //开始准备消息内容 && 发送
        TextMessage textMessage = new TextMessage(
                conversationType.value(),
                //文本消息类型
                1001,
                senderId,
                content
        );
        String jsonMessage = mGson.toJson(textMessage);
        WebSocketClientManage
                .getInstance()
                .send(jsonMessage);
    }
}
