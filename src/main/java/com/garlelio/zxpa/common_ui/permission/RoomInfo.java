package com.garlelio.zxpa.common_ui.permission;

/**
 * The game room that the user keeps while its page is closed to the small window.
 */
public class RoomInfo {

    private final String roomId;
    private final String roomName;

    public RoomInfo(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
