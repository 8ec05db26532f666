/* Stand-in for Tencent IM 4.x (see TIMElem): told of the messages that reach the logged-in user. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** True stops the later listeners from seeing the messages. */
    boolean onNewMessages(List<TIMMessage> messages);
}
