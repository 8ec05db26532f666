/*
 * Stand-in for Tencent IM 4.x (com.tencent.imsdk), a messaging service that can't be had here:
 * a message element and its type.
 */
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
