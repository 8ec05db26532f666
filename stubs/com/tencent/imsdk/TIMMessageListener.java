/* Stand-in for Tencent IM 4.x (see TIMManager): hears the messages that reach the user. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to keep the messages from the listeners after this one. */
    boolean onNewMessages(List<TIMMessage> messages);
}
