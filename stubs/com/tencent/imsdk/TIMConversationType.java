/* Stand-in for Tencent IM 4.x (see TIMElem): the kinds of conversation. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
