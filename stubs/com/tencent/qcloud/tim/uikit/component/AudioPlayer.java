/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): records a voice message with the microphone into a
 * file and plays one back, through Android's MediaRecorder and MediaPlayer.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private String path;
    private long startedAt;
    private int duration;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        recordCallback = callback;
        // The recording goes under the JVM's temporary folder, java.io.tmpdir, not the kit's own
        // record folder.
        File dir = new File(System.getProperty("java.io.tmpdir"), "tuikit/record");
        dir.mkdirs();
        path = new File(dir, System.currentTimeMillis() + ".m4a").getPath();
        duration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            recorder = null;
            callback.onCompletion(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        // The length is the clock time from start to stop, in ms, and is measured even when stop
        // failed.
        duration = (int) (SystemClock.elapsedRealtime() - startedAt);
        if (recordCallback != null) {
            recordCallback.onCompletion(ok);
        }
    }

    /** The last recording's length, ms. */
    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void startPlay(String file, final Callback callback) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(file);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                    callback.onCompletion(true);
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            stopPlay();
            callback.onCompletion(false);
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
