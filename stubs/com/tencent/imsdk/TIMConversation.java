/* Stand-in for Tencent IM 4.x (see TIMManager): a chat with one user or a group. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other user's id, or the group's. */
    public String getPeer() {
        return peer;
    }

    /** Sends as the logged-in user; the answer comes later on the main thread. */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.getInstance().post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        ImServer.getInstance().send(type, peer, user, message);
        TIMManager.getInstance().post(() -> callback.onSuccess(message));
    }

    /**
     * Up to count messages of this chat kept on this device, the newest first, older than
     * lastMessage when one is given.
     */
    public void getLocalMessage(int count, TIMMessage lastMessage, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> all = ImServer.getInstance().history(type, peer, TIMManager.getInstance().getLoginUser());
        Collections.reverse(all);
        List<TIMMessage> page = new ArrayList<>();
        boolean past = lastMessage == null;
        for (TIMMessage m : all) {
            if (past && page.size() < count) {
                page.add(m);
            }
            if (m == lastMessage) {
                past = true;
            }
        }
        TIMManager.getInstance().post(() -> callback.onSuccess(page));
    }
}
