package com.garlelio.zxpa.lib_common.trtc;

import com.example.fansonlib.base.AppContext;
import com.garlelio.zxpa.constant.TIMConstant;
import com.garlelio.zxpa.lib_common.im.UserSig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * The voice channel of a game room (Tencent TRTC, voice chat-room scene). One room at a time.
 */
public class TrtcManager {
    /**
     * How often TRTC reports who is speaking, in milliseconds.
     */
    private static final int VOLUME_INTERVAL_MS = 300;

    private static volatile TrtcManager instance;
    private TRTCCloud trtcCloud;
    private TrtcRoomParams roomParams;

    private TrtcManager() {
    }

    public static TrtcManager getInstance() {
        if (instance == null) {
            synchronized (TrtcManager.class) {
                if (instance == null) {
                    instance = new TrtcManager();
                }
            }
        }
        return instance;
    }

    /**
     * Enters the room's voice channel, signed with the user's UserSig. The owner (anchor) starts
     * sending audio at once; the others listen until openMic. listener gets the room's callbacks,
     * among them the speaking volumes.
     */
    public void enterRoom(TrtcRoomParams params, TRTCCloudListener listener) {
        if (roomParams != null) {
            exitRoom();
        }
        roomParams = params;
        trtcCloud = TRTCCloud.sharedInstance(AppContext.getContext());
        trtcCloud.setListener(listener);
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams(TIMConstant.SDK_APP_ID,
                params.getUserId(), UserSig.generate(params.getUserId()), params.getRoomId(), "", "");
        trtcParams.role = params.getRole();
        trtcCloud.enableAudioVolumeEvaluation(VOLUME_INTERVAL_MS);
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
        if (params.getRole() == TRTCCloudDef.TRTCRoleAnchor) {
            trtcCloud.startLocalAudio();
        }
    }

    /**
     * Leaves the voice channel; nothing happens outside a room.
     */
    public void exitRoom() {
        if (trtcCloud == null || roomParams == null) {
            return;
        }
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        roomParams = null;
    }

    /**
     * Lets the user speak: a listener becomes an anchor first.
     */
    public void openMic() {
        if (trtcCloud == null || roomParams == null) {
            return;
        }
        if (roomParams.getRole() != TRTCCloudDef.TRTCRoleAnchor) {
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
        trtcCloud.startLocalAudio();
        trtcCloud.muteLocalAudio(false);
    }

    public void closeMic() {
        if (trtcCloud == null || roomParams == null) {
            return;
        }
        trtcCloud.muteLocalAudio(true);
    }
}
