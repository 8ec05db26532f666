/*
 * Shared audio settings that both the recorder and the player build their objects from. Capture is
 * stereo 16-bit PCM from the microphone at 44100 Hz. The codec side uses two-channel AAC-LC, and
 * playback writes a stereo stream on the music stream.
 */
package com.garlelio.zxpa.module_game.socket.config;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

/**
 * 音频配置
 */
public class AudioConfig {

    public static final String MINE_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;

    /**
     * AudioFormat.CHANNEL_OUT_STEREO包含AudioFormat.CHANNEL_OUT_FRONT_LEFT和AudioFormat.CHANNEL_OUT_FRONT_RIGHT
     */
    public static final int CHANNEL_OUT_CONFIG = AudioFormat.CHANNEL_OUT_STEREO;

    /**
     * 立体声录音
     */
    public static final int CHANNEL_IN_CONFIG = AudioFormat.CHANNEL_IN_STEREO;

    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    public static final int SAMPLE_RATE_IN_HZ = 44100;

    public static final int MODE = AudioTrack.MODE_STREAM;
    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    /**
     * Must agree with the stereo channel masks above, because the encoder format uses this count
     * while capture uses CHANNEL_IN_CONFIG.
     */
    public static final int KEY_CHANNEL_COUNT = 2;
    /**
     * AAC LC
     */
    public static final int AAC_PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;


}
