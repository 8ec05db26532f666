/*
 * Stand-in for the Tencent IM service itself (the cloud side, which can't be had here): carries
 * one-to-one and group messages between the users of this process. The app's server (in the
 * backend stand-in) makes the groups, puts users in them and posts to them as the real server
 * does through the service's REST API; the app's TIMManager is told of each message that reaches
 * its logged-in user.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImServer {
    private static final ImServer INSTANCE = new ImServer();

    /** group id -> member ids */
    private final Map<String, Set<String>> groups = new HashMap<>();
    /** conversation key -> its messages, oldest first */
    private final Map<String, List<TIMMessage>> messages = new HashMap<>();

    public static ImServer getInstance() {
        return INSTANCE;
    }

    public synchronized void createGroup(String groupId) {
        if (!groups.containsKey(groupId)) {
            groups.put(groupId, new LinkedHashSet<>());
        }
    }

    public synchronized void addMember(String groupId, String userId) {
        createGroup(groupId);
        groups.get(groupId).add(userId);
    }

    public synchronized void removeMember(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    public synchronized void deleteGroup(String groupId) {
        groups.remove(groupId);
    }

    /** A text message to a group from this sender (a user, or "admin" for the server). */
    public void sendGroupText(String groupId, String senderId, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        send(TIMConversationType.Group, groupId, senderId, message);
    }

    /** A text message from one user to another. */
    public void sendC2cText(String toUserId, String senderId, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        send(TIMConversationType.C2C, toUserId, senderId, message);
    }

    void send(TIMConversationType type, String peer, String senderId, TIMMessage message) {
        message.sender = senderId;
        message.timestamp = System.currentTimeMillis() / 1000;
        String receiver = TIMManager.getInstance().getLoginUser();
        boolean reaches;
        synchronized (this) {
            if (type == TIMConversationType.Group) {
                Set<String> members = groups.get(peer);
                reaches = members != null && members.contains(receiver) && !senderId.equals(receiver);
                key(type, peer, null).add(message);
            } else {
                reaches = peer.equals(receiver);
                key(type, peer, senderId).add(message);
            }
        }
        if (reaches) {
            // What the receiver sees: in a one-to-one chat the peer is the sender.
            message.conversation = new TIMConversation(type, type == TIMConversationType.Group ? peer : senderId);
            TIMManager.getInstance().deliver(message);
        } else if (message.conversation == null) {
            message.conversation = new TIMConversation(type, peer);
        }
    }

    /** The messages of a chat, oldest first, as the user sees them. */
    synchronized List<TIMMessage> history(TIMConversationType type, String peer, String userId) {
        return new ArrayList<>(key(type, peer, type == TIMConversationType.Group ? null : userId));
    }

    private List<TIMMessage> key(TIMConversationType type, String peer, String other) {
        String k;
        if (other == null) {
            k = "group:" + peer;
        } else {
            k = peer.compareTo(other) < 0 ? "c2c:" + peer + ":" + other : "c2c:" + other + ":" + peer;
        }
        List<TIMMessage> list = messages.get(k);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(k, list);
        }
        return list;
    }
}
