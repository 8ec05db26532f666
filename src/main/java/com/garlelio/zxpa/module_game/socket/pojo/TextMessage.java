/*
 * A text chat message that adds the text body to the fields inherited from ImMessage. Gson writes
 * the inherited and own fields together into one flat JSON object.
 */
package com.garlelio.zxpa.module_game.socket.pojo;

/**
 * Des:文本消息
 */
public class TextMessage extends ImMessage {
    /**
     * 文本内容
     */
    private String message;

    //空构造方法
    public TextMessage() {

    }

    public TextMessage(int conversationType, int messageType, String userId, String message) {
        super(conversationType, messageType, userId);
        this.message = message;
    }

    public TextMessage(int conversationType, int messageType, String userId, String userName, String userAvatar, String message) {
        super(conversationType, messageType, userId, userName, userAvatar);
        this.message = message;
    }

    /**
     * A null body reads as "", though DefaultDefinitionSender rejects empty text before it builds
     * one.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
