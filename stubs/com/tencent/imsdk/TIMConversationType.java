/* Stand-in for Tencent IM 4.x (see TIMManager): a one-to-one chat or a group's. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
