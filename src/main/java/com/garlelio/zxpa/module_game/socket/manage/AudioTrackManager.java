/*
 * Singleton that decodes ADTS-framed AAC into PCM and plays it through CustomAudioTrack. init()
 * must run first: it builds the format, configures the decoder, creates the player and starts the
 * decoder. decode(byte[]) feeds one frame and then drains all ready output on the caller's thread.
 * stop() pauses both objects, and start() resumes the player and replaces the decoder with a newly
 * configured one, because a stopped codec cannot simply be started again.
 */
package com.garlelio.zxpa.module_game.socket.manage;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.garlelio.zxpa.module_game.socket.config.AudioConfig;
import com.garlelio.zxpa.module_game.socket.utils.CustomAudioTrack;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 音频轨
 */
public class AudioTrackManager {
    private static final String TAG = AudioTrackManager.class.getSimpleName();

    private static final int KEY_CHANNEL_COUNT = 2;

    private MediaCodec mDecoder;
    private CustomAudioTrack mPlayer;

    private MediaFormat mMediaFormat;
    private static AudioTrackManager sInstance;
    /**
     * Starts true, so decode works right after init() without a call to start().
     */
    private boolean isStart = true;
    /**
     * Counts the decode calls that found no decoded output ready at once.
     */
    private int count = 0;

    private AudioTrackManager() {
    }

    public static synchronized AudioTrackManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioTrackManager();
        }
        return sInstance;
    }

    /**
     * 初始化解码器
     */
    private void initDecoder() {
        try {
            // This type string is the value of MediaFormat.MIMETYPE_AUDIO_AAC, the same type the
            // encoder uses. Flags 0 configure a decoder.
            mDecoder = MediaCodec.createDecoderByType("audio/mp4a-latm");
            mDecoder.configure(mMediaFormat, null, null, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化MediaFormat
     */
    private void initMediaFormat() {
        mMediaFormat = new MediaFormat();
        mMediaFormat.setString(MediaFormat.KEY_MIME, AudioConfig.MINE_TYPE);
        mMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, KEY_CHANNEL_COUNT);
        mMediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, AudioConfig.SAMPLE_RATE_IN_HZ);
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        // Tells the decoder that each input frame carries an ADTS header, like the ones the
        // recorder adds.
        mMediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, 1);
        mMediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, AudioConfig.AAC_PROFILE);//LC-AAC
        // Codec-specific data is given as these two fixed bytes under csd-0 instead of being taken
        // from the stream.
        byte[] data = new byte[]{(byte) 0x11, (byte) 0x90};
        ByteBuffer csd = ByteBuffer.wrap(data);
        mMediaFormat.setByteBuffer("csd-0", csd);
    }

    private void prepare() {
        mPlayer = new CustomAudioTrack(AudioConfig.SAMPLE_RATE_IN_HZ, AudioConfig.CHANNEL_OUT_CONFIG, AudioConfig.AUDIO_FORMAT);
        mPlayer.init();
        // The decoder starts only after the player exists, because decode writes its output to
        // mPlayer.
        mDecoder.start();
    }

    public void decode(byte[] buffer) {
        decode(buffer, 0, buffer.length);
    }

    public int getCount() {
        return count;
    }

    /**
     * 初始化
     */
    public void init() {
        initMediaFormat();
        initDecoder();
        prepare();
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mDecoder != null) {
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        }
    }

    /**
     * The decoder is recreated from the saved mMediaFormat, which configures it again before
     * start.
     */
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }

        if (mDecoder != null) {
            mDecoder.release();
            mDecoder = null;
        }

        initDecoder();

        if (mDecoder != null) {
            mDecoder.start();
        }

        isStart = true;
    }

    /**
     * After this, decode returns without work until start() is called.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }

        if (mDecoder != null) {
            mDecoder.stop();
        }

        isStart = false;
    }

    /**
     * Runs only while started. Any exception, such as a frame larger than the input buffer or a
     * missing decoder, is caught and logged below.
     */
    private void decode(byte[] buffer, int offset, int length) {

        if (!isStart) {
            return;
        }
        try {
            // Timeout 0: if no input buffer is free, this frame is dropped, but ready output is
            // still drained.
            int index = mDecoder.dequeueInputBuffer(0);
            if (index >= 0) {
                ByteBuffer inputBuffer = mDecoder.getInputBuffer(index);
                if (inputBuffer == null) {
                    return;
                }
                inputBuffer.clear();
                inputBuffer.put(buffer, offset, length);
                // Every frame is queued with presentation time 0.
                mDecoder.queueInputBuffer(index, 0, length, 0, 0);
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputIndex = mDecoder.dequeueOutputBuffer(bufferInfo, 0);
            if (outputIndex < 0) {
                count++;
            }
            while (outputIndex >= 0) {
                ByteBuffer outputBuffer = mDecoder.getOutputBuffer(outputIndex);
                if (outputBuffer == null) continue;
                byte[] outData = new byte[bufferInfo.size];
                outputBuffer.get(outData);
                outputBuffer.clear();

                // Decoded PCM goes straight to the player; each output buffer is released only
                // after it has been written.
                mPlayer.playAudioTrack(outData, 0, bufferInfo.size);

                mDecoder.releaseOutputBuffer(outputIndex, false);
                outputIndex = mDecoder.dequeueOutputBuffer(bufferInfo, 0);
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
