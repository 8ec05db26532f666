/*
 * Carries one chunk of real-time voice audio from a sender to a receiver, with a type code, a
 * timestamp and a sequence label. DefaultDefinitionSender fills it and serializes it with Gson, so
 * the snake_case field names become the JSON keys. Renaming a field changes the key the server
 * receives.
 */
package com.garlelio.zxpa.module_game.socket.pojo;

/**
 * Des:实时语音消息
 */
public class RealTimeVoiceMessage {
    /**
     * 会话标识
     */
    private int conversation_type;
    /**
     * 消息类型标识：语音消息
     */
    private int message_type;
    /**
     * 发送者id
     */
    private String sender_id;
    /**
     * 接收者id
     */
    private String receiver_id;
    /**
     * 语音内容
     */
    private byte[] message;
    /**
     * 发送时间
     */
    private String time;
    /**
     * 序列号
     */
    private String sort;

    //空构造方法
    public RealTimeVoiceMessage() {

    }

    /**
     * @param sort             序列号
     * @param conversationType 会话类型
     * @param messageType      消息标识
     * @param senderId         发送者id
     * @param receiverId       接收者id
     * @param message          语音内容
     * @param time             发送时间
     */
    public RealTimeVoiceMessage(String sort,
                                int conversationType,
                                int messageType,
                                String senderId,
                                String receiverId,
                                byte[] message,
                                String time) {
        // The sender uses this full form. sort gets a label such as "C: 3", and time gets the send
        // moment in epoch milliseconds as a string.
        this.sort = sort;
        this.conversation_type = conversationType;
        this.message_type = messageType;
        this.sender_id = senderId;
        this.receiver_id = receiverId;
        // The array is stored by reference, not copied. Changes the caller makes to it afterwards
        // show up in this message and in any later serialization.
        this.message = message;
        this.time = time;
    }

    /**
     * Leaves sort null, so Gson omits that key and getSort returns "".
     */
    public RealTimeVoiceMessage(int conversationType,
                                int messageType,
                                String senderId,
                                String receiverId,
                                byte[] message,
                                String time) {
        this.conversation_type = conversationType;
        this.message_type = messageType;
        this.sender_id = senderId;
        this.receiver_id = receiverId;
        this.message = message;
        this.time = time;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    /**
     * Returns the stored array itself. Gson writes it as a JSON array with one number per byte,
     * each between -128 and 127 because Java bytes are signed.
     */
    public byte[] getMessage() {
        return message;
    }

    public int getMessage_type() {
        return message_type;
    }

    /**
     * Like the other String getters, this returns "" for a null field while the field itself stays
     * null.
     */
    public String getReceiver_id() {
        return receiver_id == null ? "" : receiver_id;
    }

    public String getSender_id() {
        return sender_id == null ? "" : sender_id;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
