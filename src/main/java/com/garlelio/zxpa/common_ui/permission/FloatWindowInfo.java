/*
 * Adds the avatar URL the small window loads to the room id and name handed to RoomInfo; it is
 * fixed at construction.
 */
package com.garlelio.zxpa.common_ui.permission;

/**
 * What the small window of a room shows: the room, and the user's own avatar in it.
 */
public class FloatWindowInfo extends RoomInfo {

    private final String avatarUrl;

    public FloatWindowInfo(String roomId, String roomName, String avatarUrl) {
        super(roomId, roomName);
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
