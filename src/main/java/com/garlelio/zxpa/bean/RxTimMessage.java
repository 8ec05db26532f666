/*
 * Pairs an IM element with its sender id and row type so that one bus post carries all three to a
 * receiver. All fields are final, so a posted message cannot be changed by its receivers.
 */
package com.garlelio.zxpa.bean;

import com.tencent.imsdk.TIMElem;

/**
 * An IM element of the current room, as ImMessageDispatcher posts it on the bus (tag 2001):
 * msgType 0 text/face, 32 image, 48 sound.
 */
public class RxTimMessage {

    private final TIMElem element;
    /**
     * Id of the user who sent the element.
     */
    private final String sendId;
    private final int msgType;

    public RxTimMessage(TIMElem element, String sendId, int msgType) {
        this.element = element;
        this.sendId = sendId;
        this.msgType = msgType;
    }

    public TIMElem getElement() {
        return element;
    }

    public String getSendId() {
        return sendId;
    }

    public int getMsgType() {
        return msgType;
    }
}
