/*
 * Plays raw PCM through a streaming AudioTrack built from the sample rate, channel mask and
 * encoding passed to the constructor. init must come first: it replaces any earlier track and
 * starts it playing. After that, playAudioTrack queues bytes, and start, stop and release control
 * that one track.
 */
package com.garlelio.zxpa.module_game.socket.utils;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Des:自定义AudioTrack-播放音频
 */
public class CustomAudioTrack {
    private static final String TAG = "CustomAudioTrack";
    private AudioTrack mAudioTrack;
    //音频采样频率
    private int mFrequency;
    //声道配置
    private int mChannel;
    //音频格式
    private int mSampleBit;

    public CustomAudioTrack(int frequency, int channel, int sampleBit) {
        this.mFrequency = frequency;
        this.mChannel = channel;
        this.mSampleBit = sampleBit;
    }

    //创建推荐的最小缓存
    private int getMinBufferSize() {
        return AudioTrack.getMinBufferSize(mFrequency, mChannel, mSampleBit);
    }

    /**
     * Suppresses the warning for the stream-type constructor, which is deprecated.
     */
    @SuppressWarnings("deprecation")
    public void init() {
        if (mAudioTrack != null) {
            release();
        }
        // Gets the minimum buffer size for the configured format. An unsupported combination
        // returns an error code instead, and the constructor then throws.
        int mBufferSize = getMinBufferSize();
        mAudioTrack = new AudioTrack(
                //流类型 - 音乐
                AudioManager.STREAM_MUSIC,
                //指定采样率
                mFrequency,
                //设置通道数
                mChannel,
                //音频格式
                mSampleBit,
                //缓冲区大小
                mBufferSize,
                //播放模式：stream
                AudioTrack.MODE_STREAM);
        mAudioTrack.play();
    }

    //播放
    public void playAudioTrack(byte[] audioData, int offset, int length) {
        //校验音频数据
        if (audioData == null || audioData.length == 0) {
            return;
        }
        // Before init or after release the track is null, and the resulting exception is caught
        // and only logged. The count that write returns is not checked.
        try {
            //写入播放器
            mAudioTrack.write(audioData, offset, length);
        } catch (Exception e) {
            Log.e(TAG, "AudioTrack Exception : " + e.toString());
        }
    }

    //销毁
    public void release() {
        // Setting the field to null lets init build a fresh track, and start and stop do nothing
        // until then.
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    //开始
    public void start() {
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
    }

    //停止
    public void stop() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }
}
