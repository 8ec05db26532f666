/*
 * Singleton that captures microphone PCM, encodes it to AAC and prefixes each encoded frame with a
 * 7-byte ADTS header. Each frame goes to the listener only when the level of the latest read is at
 * least 30. startRecord queues record() on ThreadPoolExecutorManage's pool. record() starts a
 * fresh encoder, then capture, and calls realTimeRecord repeatedly under the instance lock.
 * stopRecord and release clear isRecording first and then take the same lock, so they act between
 * iterations and never in the middle of one.
 */
package com.garlelio.zxpa.module_game.socket.manage;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import com.garlelio.zxpa.module_game.socket.config.AudioConfig;
import com.garlelio.zxpa.module_game.socket.send.OnAudioRecordListener;
import com.garlelio.zxpa.module_game.socket.utils.ByteUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 录音
 */
public class AudioRecordManage {
    private static final String TAG = AudioRecordManage.class.getSimpleName();
    private static AudioRecordManage sInstance;

    private OnAudioRecordListener mOnAudioRecordListener;

    private MediaCodec mEncode;
    private android.media.MediaFormat mMediaFormat;

    private AudioRecord mAudioRecord;
    private int mBufferSizeInBytes;
    private Runnable mRunnable;
    /**
     * Volatile, so the loop in record() sees the flag once stopRecord or release clears it on
     * another thread.
     */
    private volatile boolean isRecording = false;

    /**
     * Level of the latest PCM read. The input half of realTimeRecord sets it, and the output half
     * reads it to decide whether frames are sent.
     */
    private double mVolume;

    private AudioRecordManage() {
        // 初始化MediaFormat
        initMediaFormat();
        // 初始化AudioRecord
        initAudioRecord();
    }

    /**
     * Fills packet[0..6]. packetLen must be the whole frame length including these 7 bytes, and it
     * is split across three bytes. For example, with 300: byte 3 gets 300>>11 = 0, byte 4 gets
     * (300&0x7FF)>>3 = 37, and byte 5 gets ((300&7)<<5)+0x1F = 128+31 = 159.
     */
    private void addADTStoPacket(byte[] packet, int packetLen) {
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Packs the profile minus one into the top two bits, then the frequency index, then the
        // channel count shifted right by 2, which is 0 for two channels.
        packet[2] = (byte) (((AudioConfig.AAC_PROFILE - 1) << 6) + (AUDIO_FREQ_TABLE_INDEX << 2) + (AUDIO_CHANNEL_NUM >> 2));
        packet[3] = (byte) (((AUDIO_CHANNEL_NUM & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    /**
     * 当前音频频率表索引
     */
    private static final int AUDIO_FREQ_TABLE_INDEX = 4;

    /**
     * 当前音频通道数
     */
    private static final int AUDIO_CHANNEL_NUM = 2;

    /**
     * Uses the per-index accessor on API 21 and later, and the buffer array on older releases;
     * getOutputBuffer does the same.
     */
    private ByteBuffer getInputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mEncode.getInputBuffer(index);
        }
        return mEncode.getInputBuffers()[index];
    }

    /**
     * 获取单例
     */
    public static synchronized AudioRecordManage getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecordManage();
        }
        return sInstance;
    }


    private ByteBuffer getOutputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mEncode.getOutputBuffer(index);
        }
        return mEncode.getOutputBuffers()[index];
    }

    /**
     * Sums the squares of the 16-bit samples, divides by readSize and takes 10·log10. The caller
     * passes the byte count, so if every sample is 100 over n samples, the sum is 10000n, the mean
     * is 10000n/2n = 5000 and the result is about 37, which passes the gate of 30. All-zero input
     * gives log10(0), negative infinity, so nothing is sent.
     */
    private double getVolume(byte[] buffer, int readSize) {
        long v = 0L;
        short[] shorts = ByteUtils.bytesToShort(buffer);
        for (short aShort : shorts) {
            // Each product is computed as an int; the largest, 32768², still fits, and the sum is
            // a long.
            v += aShort * aShort;
        }
        return 10 * Math.log10(v / (double) readSize);
    }

    // 录音相关
    private void initAudioRecord() {
        // Twice the platform minimum; this size also caps each read in realTimeRecord.
        mBufferSizeInBytes = 2 * AudioRecord.getMinBufferSize(AudioConfig.SAMPLE_RATE_IN_HZ, AudioConfig.CHANNEL_IN_CONFIG, AudioConfig.AUDIO_FORMAT);
        mAudioRecord = new AudioRecord(AudioConfig.AUDIO_SOURCE, AudioConfig.SAMPLE_RATE_IN_HZ,
                AudioConfig.CHANNEL_IN_CONFIG, AudioConfig.AUDIO_FORMAT, mBufferSizeInBytes);
    }

    /**
     * 初始化MediaFormat
     */
    private void initMediaFormat() {
        mMediaFormat = android.media.MediaFormat.createAudioFormat(AudioConfig.MINE_TYPE,
                AudioConfig.SAMPLE_RATE_IN_HZ, AudioConfig.KEY_CHANNEL_COUNT);
        mMediaFormat.setInteger(android.media.MediaFormat.KEY_AAC_PROFILE, AudioConfig.AAC_PROFILE);
        mMediaFormat.setInteger(android.media.MediaFormat.KEY_BIT_RATE, 64 * 1000);
    }

    private void realTimeRecord() {
        {
            // Timeout -1 blocks until the encoder frees an input buffer, so the loop is paced by
            // the encoder and the microphone read.
            int inputBufferIndex = mEncode.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                int len = mAudioRecord.read(inputBuffer, mBufferSizeInBytes);
                byte[] bytes = ByteUtils.byteBuffer2Bytes(inputBuffer);
                mVolume = getVolume(bytes, bytes.length);
                if (len > 0) {
                    // Timestamp in microseconds, taken from System.nanoTime.
                    mEncode.queueInputBuffer(inputBufferIndex, 0, len, System.nanoTime() / 1000, 0);
                }
            }
        }


        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int outputBufferIndex;
        do {
            // Timeout 0 drains only the output that is ready. The loop ends at the first negative
            // index, which includes both try-again and format-changed results.
            outputBufferIndex = mEncode.dequeueOutputBuffer(bufferInfo, 0);
            if (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = getOutputBuffer(outputBufferIndex);
                outputBuffer.position(bufferInfo.offset);
                // The first 7 bytes are reserved for the header, so the frame is the encoded size
                // plus 7.
                byte[] chunkAudio = new byte[bufferInfo.size + 7];
                outputBuffer.get(chunkAudio, 7, bufferInfo.size);// 前7字节留给ADTS头
                addADTStoPacket(chunkAudio, chunkAudio.length);

                // Frames below the level gate, or with no listener, are dropped, but their buffer
                // is still released below.
                if (mVolume >= 30 && mOnAudioRecordListener != null) {
                    mOnAudioRecordListener.onRecord(chunkAudio);
                }

                // Returns the buffer to the encoder; if it is not returned, the encoder runs out
                // of output buffers.
                mEncode.releaseOutputBuffer(outputBufferIndex, false);

            }
        } while (outputBufferIndex >= 0);
    }

    /**
     * 录制
     */
    private void record() {
        // A new encoder is started before capture begins, so the first read already has input
        // buffers to fill.
        startEncode();
        mAudioRecord.startRecording();

        isRecording = true;
        while (isRecording) {
            // Same lock as stopRecord and release, so they never stop the codec while an iteration
            // is using it.
            synchronized (this) {
                if (!isRecording || mEncode == null || mAudioRecord == null) {
                    break;
                }
                realTimeRecord();
            }
        }
    }

    /**
     * Releases any previous encoder, so every record() session configures a new one. An
     * IOException is only printed.
     */
    private void startEncode() {
        try {
            if (mEncode != null) {
                mEncode.release();
            }
            mEncode = MediaCodec.createEncoderByType(AudioConfig.MINE_TYPE);
            mEncode.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncode.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike stopRecord, this frees and nulls both objects, removes the queued runnable and drops
     * the listener. A later startRecord rebuilds the capture object, and record() rebuilds the
     * encoder.
     */
    public void release() {
        isRecording = false;
        synchronized (this) {
            if (mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }

            if (mEncode != null) {
                mEncode.stop();
                mEncode.release();
                mEncode = null;
            }

            ThreadPoolExecutorManage.getInstance().remove(mRunnable);

            mOnAudioRecordListener = null;
        }
    }

    /**
     * 开始录音
     */
    public boolean startRecord(OnAudioRecordListener onAudioRecordListener) {
        // Rebuilds capture after release, or after a construction that left it uninitialized.
        if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            initAudioRecord();
        }

        mOnAudioRecordListener = onAudioRecordListener;

        mRunnable = new Runnable() {
            @Override
            public void run() {
                record();
            }
        };
        ThreadPoolExecutorManage.getInstance().execute(mRunnable);
        // Always true; the background thread does not report whether recording actually started.
        return true;
    }

    /**
     * Stops without releasing, so the next startRecord reuses the AudioRecord and record()
     * replaces the stopped encoder.
     */
    public void stopRecord() {
        isRecording = false;
        synchronized (this) {
            if (mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.stop();
            }

            if (mEncode != null) {
                mEncode.stop();
            }
        }
    }
}
