/*
 * Stand-in for Tencent's IM cloud (the service behind the IM SDK and its server API), which can't
 * be had here; not a class of the SDK. It keeps every user's conversations in memory, hands each
 * message to its receiver's logged-in SDK (TIMManager) on the main thread, and keeps the messages
 * of a receiver who is not logged in until that user logs in. The app's backend stand-in sends
 * its commands through it and registers each account's nickname and avatar with it, as the real
 * server does through the IM server API.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImCloud {

    private static final ImCloud INSTANCE = new ImCloud();
    /** The account the server sends its commands from. */
    static final String SERVER_ACCOUNT = "admin";

    /** One user's view of one conversation. */
    static final class Box {
        final TIMConversationType type;
        final String peer;
        final List<TIMMessage> messages = new ArrayList<>();
        int unread;
        /** How many of the messages the user's SDK has been handed. */
        int delivered;
        /** False for the server's commands, which reach the SDK but no conversation list. */
        boolean listed = true;

        Box(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    /** group id -> its members */
    private final Map<String, Set<String>> groups = new HashMap<>();
    /** user id -> "type/peer" -> box, in the order the conversations began. */
    private final Map<String, Map<String, Box>> boxes = new LinkedHashMap<>();
    /** user id -> the nickname and avatar the server registered for the account. */
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private long lastSeq;
    /** The app server's callback after a group message, as the IM service calls it. */
    private GroupCallback groupCallback;

    /** Told of each message a user sends to a group (sender, group id, message). */
    public interface GroupCallback {
        void afterSend(String from, String groupId, TIMMessage message);
    }

    private ImCloud() {
    }

    public static ImCloud get() {
        return INSTANCE;
    }

    /**
     * Sends a text from one user to another, as the server API does (the backend's commands are
     * JSON texts).
     */
    public void sendC2C(String from, String to, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        send(from, TIMConversationType.C2C, to, message);
    }

    /**
     * Sends one of the server's commands (a JSON text) to the user as a C2C message from the
     * server's account, as the server API does; it is handed to the user's SDK like any message
     * but kept out of the user's conversation list.
     */
    public void sendCommand(String to, String text) {
        synchronized (this) {
            box(to, TIMConversationType.C2C, SERVER_ACCOUNT).listed = false;
        }
        sendC2C(SERVER_ACCOUNT, to, text);
    }

    /**
     * Keeps a message that `from` sent to the conversation (C2C: the other user; Group: the group)
     * for the sender, as read and not to be handed over, and for the other user of a C2C
     * conversation or the group's other members, as unread, and hands it over to those who are
     * logged in.
     */
    void send(String from, TIMConversationType type, String peer, TIMMessage message) {
        List<String> receivers = new ArrayList<>();
        synchronized (this) {
            message.setSender(from);
            message.setTimestamp(System.currentTimeMillis() / 1000, ++lastSeq);
            Box own = box(from, type, peer);
            own.messages.add(message);
            if (type == TIMConversationType.C2C) {
                receivers.add(peer);
                Box box = box(peer, type, from);
                box.messages.add(message.copyFor(new TIMConversation(type, from)));
                box.unread++;
            } else if (groups.containsKey(peer)) {
                for (String member : groups.get(peer)) {
                    if (!member.equals(from)) {
                        receivers.add(member);
                        Box box = box(member, type, peer);
                        box.messages.add(message.copyFor(new TIMConversation(type, peer)));
                        box.unread++;
                    }
                }
            }
        }
        for (String receiver : receivers) {
            deliverPending(receiver);
        }
        GroupCallback callback = groupCallback;
        if (type == TIMConversationType.Group && callback != null && !from.equals(SERVER_ACCOUNT)) {
            callback.afterSend(from, peer, message);
        }
    }

    public synchronized void setGroupCallback(GroupCallback callback) {
        groupCallback = callback;
    }

    /** Puts the user in the group (made with its first member), as the server API does. */
    public synchronized void joinGroup(String groupId, String userId) {
        groups.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).add(userId);
    }

    public synchronized void quitGroup(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    /** Ends the group: later messages to it reach no one. */
    public synchronized void dismissGroup(String groupId) {
        groups.remove(groupId);
    }

    /** A text to the group from a member or the server's account, as the server API sends it. */
    public void sendGroup(String from, String groupId, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        message.setConversation(new TIMConversation(TIMConversationType.Group, groupId));
        send(from, TIMConversationType.Group, groupId, message);
    }

    /** Keeps the account's nickname and avatar, as the server API's account import and profile set do. */
    public synchronized void setProfile(String userId, String nickName, String faceUrl) {
        profiles.put(userId, new TIMUserProfile(userId, nickName, faceUrl));
    }

    synchronized TIMUserProfile profile(String userId) {
        return profiles.get(userId);
    }

    /**
     * Hands the user's messages not yet handed over to the SDK, if the user is logged in there;
     * those the user sent are the sender's SDK's already.
     */
    void deliverPending(final String userId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                if (!userId.equals(manager.getLoginUser())) {
                    return;
                }
                List<TIMMessage> fresh = new ArrayList<>();
                synchronized (ImCloud.this) {
                    Map<String, Box> own = boxes.get(userId);
                    if (own != null) {
                        for (Box box : own.values()) {
                            for (TIMMessage message : box.messages.subList(box.delivered, box.messages.size())) {
                                if (!userId.equals(message.getSender())) {
                                    fresh.add(message);
                                }
                            }
                            box.delivered = box.messages.size();
                        }
                    }
                }
                if (!fresh.isEmpty()) {
                    manager.onNewMessages(fresh);
                }
            }
        });
    }

    synchronized List<TIMMessage> messages(String userId, TIMConversationType type, String peer) {
        return new ArrayList<>(box(userId, type, peer).messages);
    }

    synchronized int unread(String userId, TIMConversationType type, String peer) {
        return box(userId, type, peer).unread;
    }

    synchronized void markRead(String userId, TIMConversationType type, String peer) {
        box(userId, type, peer).unread = 0;
    }

    /** The user's conversations that hold messages, the latest message first. */
    synchronized List<TIMConversation> conversations(String userId) {
        List<Box> list = new ArrayList<>();
        Map<String, Box> own = boxes.get(userId);
        if (own != null) {
            for (Box box : own.values()) {
                if (box.listed && !box.messages.isEmpty()) {
                    list.add(box);
                }
            }
        }
        list.sort((a, b) -> Long.compare(last(b).seq(), last(a).seq()));
        List<TIMConversation> result = new ArrayList<>();
        for (Box box : list) {
            result.add(new TIMConversation(box.type, box.peer));
        }
        return result;
    }

    private static TIMMessage last(Box box) {
        return box.messages.get(box.messages.size() - 1);
    }

    private Box box(String userId, TIMConversationType type, String peer) {
        Map<String, Box> own = boxes.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        return own.computeIfAbsent(type + "/" + peer, k -> new Box(type, peer));
    }
}
