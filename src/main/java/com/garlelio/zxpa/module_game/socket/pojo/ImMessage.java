/*
 * Base of the chat messages, holding the conversation type, the message type code and the sender's
 * identity. Subclasses add the content, and Gson turns the object into the JSON that goes over the
 * socket.
 */
package com.garlelio.zxpa.module_game.socket.pojo;

/**
 * Des:消息基类
 */
public class ImMessage {
    /**
     * 会话标识
     */
    private int conversationType;
    /**
     * 消息标识
     * 文本消息：1001
     */
    private int messageType;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userAvatar;

    //空构造方法
    public ImMessage() {

    }

    /**
     * Leaves userName and userAvatar null. Gson skips null fields by default, so those keys are
     * missing from the JSON even though the getters report "".
     */
    public ImMessage(int conversationType, int messageType, String userId) {
        this.conversationType = conversationType;
        this.messageType = messageType;
        this.userId = userId;
    }

    public ImMessage(int conversationType, int messageType, String userId, String userName, String userAvatar) {
        this.conversationType = conversationType;
        this.messageType = messageType;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Each String getter turns a null field into "" for Java callers only. Gson reads the fields
     * directly, so this substitution does not reach the serialized JSON.
     */
    public String getUserAvatar() {
        return userAvatar == null ? "" : userAvatar;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    /**
     * Setters store values unchecked, so a type code is not validated against known codes such as
     * 1001.
     */
    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
