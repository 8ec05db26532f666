/*
 * A lazily created singleton that wraps one DefaultDefinitionSender. Its send methods fix the
 * conversation type to C2C or Group, so callers never pass ImConversationType themselves.
 */
package com.garlelio.zxpa.module_game.socket.send;

import com.garlelio.zxpa.module_game.socket.config.ImConversationType;

/**
 * Des:发送工具类-实现二次封装-方便使用
 */
public class SenderUtils {
    private Sender mSender;
    private static SenderUtils mInstance;

    /**
     * Synchronized so that concurrent first calls still create a single instance, and with it a
     * single message counter.
     */
    public static synchronized SenderUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SenderUtils();
        }
        return mInstance;
    }

    //构造方法-私有化
    private SenderUtils() {
        mSender = new DefaultDefinitionSender();
    }

    //发送文本-单聊
    public void sendC2cText(String senderId, String content) {
        mSender.sendText(ImConversationType.C2C, senderId, content);
    }

    //发送图片-单聊
    public void sendC2cPicture(String senderId, String receiverId) {
        mSender.sendPicture(ImConversationType.C2C, senderId, receiverId);
    }

    //发送实时语音-单聊
    public void sendC2cRealTimeVoice(String senderId, String receiverId, byte[] message) {
        mSender.sendRealTimeVoice(ImConversationType.C2C, senderId, receiverId, message);
    }

    //发送文本-群聊
    public void sendGroupText(String senderId, String content) {
        // Group text, like single-chat text, names no receiver.
        mSender.sendText(ImConversationType.Group, senderId, content);
    }

    //发送图片-群聊
    public void sendGroupPicture(String senderId, String receiverId) {
        mSender.sendPicture(ImConversationType.Group, senderId, receiverId);
    }

    //发送实时语音-群聊
    public void sendGroupRealTimeVoice(String senderId, String receiverId, byte[] message) {
        // Group voice still needs a non-empty receiverId, or the sender drops the message.
        mSender.sendRealTimeVoice(ImConversationType.Group, senderId, receiverId, message);
    }
}
