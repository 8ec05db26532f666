/*
 * Stand-in for Tencent IM 4.x (com.tencent.imsdk), a messaging service that can't be had here:
 * the logged-in user of this app, its chats and the listeners told of new messages. The service
 * side is ImServer.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user's id, or "" when none is. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Logs the user in; the service takes any signature the app's generator makes. */
    public void login(String userId, String userSig, TIMCallBack callback) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(70001, "invalid user or signature"));
            return;
        }
        loginUser = userId;
        post(callback::onSuccess);
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        post(callback::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** A message reached the logged-in user: the listeners hear it on the main thread. */
    void deliver(TIMMessage message) {
        post(() -> {
            List<TIMMessage> list = new ArrayList<>(Collections.singletonList(message));
            for (TIMMessageListener l : listeners) {
                if (l.onNewMessages(list)) {
                    break;
                }
            }
        });
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
