/*
 * Stand-in for Tencent's TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC), the real-time voice service
 * of the game rooms, which needs Tencent's servers and native audio code. This plain stand-in
 * keeps the room state the app drives (entered room, role, local audio on/muted) and answers
 * enterRoom/exitRoom through the listener on the main thread; no audio is sent or received, so no
 * volume is ever reported.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TRTCCloud {
    private static TRTCCloud sharedInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private int volumeEvaluationInterval;

    protected TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        sharedInstance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        roomParams = params;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // A successful entry reports a positive time.
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        if (roomParams == null) {
            return;
        }
        roomParams = null;
        localAudioStarted = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    /**
     * The new role is only stored; the SDK also tells the server and answers through the
     * listener's onSwitchRole, which this stub never calls.
     */
    public void switchRole(int role) {
        if (roomParams != null) {
            roomParams.role = role;
        }
    }

    /**
     * Only the flag is set; the SDK starts capturing the microphone and sending it to the room.
     */
    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }
}
