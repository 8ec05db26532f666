/* Stand-in for TUIKit 4.x (see TUIKitImpl): one conversation as the list shows it. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class ConversationInfo {
    private final String id;
    private final boolean group;
    private final String title;
    /** The other user's avatar url, or "". */
    final String iconUrl;
    private final String lastMessage;
    private final int unRead;

    ConversationInfo(String id, boolean group, String title, String iconUrl, String lastMessage, int unRead) {
        this.id = id;
        this.group = group;
        this.title = title;
        this.iconUrl = iconUrl;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    /** The other user's or the group's id. */
    public String getId() {
        return id;
    }

    /** The title: the other user's IM nickname, or the id when there is none (and for a group). */
    public String getTitle() {
        return title;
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
