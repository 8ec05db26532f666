/*
 * Contract for sending chat content by conversation type. DefaultDefinitionSender implements it,
 * and SenderUtils forwards to it.
 */
package com.garlelio.zxpa.module_game.socket.send;

import com.garlelio.zxpa.module_game.socket.config.ImConversationType;

/**
 * Des:消息发送器-实现接口
 */
public interface Sender {
    /**
     * Text takes no receiver id.
     */
    void sendText(ImConversationType conversationType, String senderId, String content);

    void sendPicture(ImConversationType conversationType, String senderId, String receiverId);

    void sendRealTimeVoice(ImConversationType conversationType, String senderId, String receiverId, byte[] message);
}
