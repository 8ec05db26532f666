package com.garlelio.zxpa.lib_common.trtc;

/**
 * What a game room's voice channel is entered with: the room number, the user, and the TRTC role
 * (TRTCCloudDef.TRTCRoleAnchor = 20 for the room owner, TRTCRoleAudience = 21 for the others).
 */
public class TrtcRoomParams {
    private final int roomId;
    private final String userId;
    private final int role;

    public TrtcRoomParams(int roomId, String userId, int role) {
        this.roomId = roomId;
        this.userId = userId;
        this.role = role;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public int getRole() {
        return role;
    }
}
