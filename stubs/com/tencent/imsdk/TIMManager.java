/*
 * Stand-in for Tencent IM 4.x (see TIMElem): the SDK's entry, the login and the message listeners,
 * over the in-memory IM cloud (ImCloud).
 */
package com.tencent.imsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for a new process: no one logged in, no listeners. */
    public void init(Context context) {
        listeners.clear();
        loginUser = "";
    }

    /**
     * Logs the user in (any non-empty id; the cloud stand-in checks no signature) and hands over
     * the messages that came while the user was away.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty()) {
            callback.onError(6017, "invalid identifier");
            return;
        }
        loginUser = identifier;
        callback.onSuccess();
        ImCloud.get().deliverPending(identifier);
    }

    public void logout(TIMCallBack callback) {
        if (loginUser.isEmpty()) {
            callback.onError(TIMConversation.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = "";
        callback.onSuccess();
    }

    /** The logged-in user's id, "" when no one is. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations, the latest first. */
    public List<TIMConversation> getConversationList() {
        return ImCloud.get().conversations(loginUser);
    }

    void onNewMessages(List<TIMMessage> messages) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }
}
