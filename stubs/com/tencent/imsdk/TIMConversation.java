/* Stand-in for Tencent IM 4.x (see TIMElem): the logged-in user's conversation with a user or group. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    /** The SDK's code for a call made while no one is logged in. */
    static final int ERR_NOT_LOGGED_IN = 6014;

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends as the logged-in user; the answer comes on the main thread. */
    public void sendMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        Handler main = new Handler(Looper.getMainLooper());
        if (user.isEmpty()) {
            main.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        message.setConversation(this);
        ImCloud.get().send(user, type, peer, message);
        main.post(() -> callback.onSuccess(message));
    }

    /**
     * Up to count messages sent before `last` (all when null), the newest first; the answer comes
     * on the main thread.
     */
    public void getLocalMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> all = ImCloud.get().messages(TIMManager.getInstance().getLoginUser(), type, peer);
        int end = all.size();
        if (last != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).seq() == last.seq()) {
                    end = i;
                }
            }
        }
        final List<TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(page));
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        List<TIMMessage> all = ImCloud.get().messages(TIMManager.getInstance().getLoginUser(), type, peer);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public long getUnreadMessageNum() {
        return ImCloud.get().unread(TIMManager.getInstance().getLoginUser(), type, peer);
    }

    /** Marks every message as read (the message passed is not looked at). */
    public void setReadMessage(TIMMessage last, TIMCallBack callback) {
        ImCloud.get().markRead(TIMManager.getInstance().getLoginUser(), type, peer);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
