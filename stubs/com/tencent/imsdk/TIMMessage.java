/* Stand-in for Tencent IM 4.x (see TIMElem): one message, its elements, sender and conversation. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements;
    private String sender = "";
    private long timestamp;
    private long seq;
    private TIMConversation conversation;

    public TIMMessage() {
        elements = new ArrayList<>();
    }

    private TIMMessage(TIMMessage other, TIMConversation conversation) {
        elements = other.elements;
        sender = other.sender;
        timestamp = other.timestamp;
        seq = other.seq;
        this.conversation = conversation;
    }

    /** 0 when added; 1 for no element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch, set when sent. */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    void setTimestamp(long timestamp, long seq) {
        this.timestamp = timestamp;
        this.seq = seq;
    }

    /** The cloud's order of messages: the same for every party's copy. */
    long seq() {
        return seq;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** The same message as another party's conversation holds it. */
    TIMMessage copyFor(TIMConversation conversation) {
        return new TIMMessage(this, conversation);
    }
}
