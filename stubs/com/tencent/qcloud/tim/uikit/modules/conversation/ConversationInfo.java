/* Stand-in for TUIKit 4.x (see TUIKitImpl): one conversation as the list shows it. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class ConversationInfo {
    private final String id;
    private final boolean group;
    private final String lastMessage;
    private final int unRead;

    ConversationInfo(String id, boolean group, String lastMessage, int unRead) {
        this.id = id;
        this.group = group;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    /** The other user's or the group's id. */
    public String getId() {
        return id;
    }

    /** The title: the id, as the kit shows a user who has set no IM nickname. */
    public String getTitle() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }
}
