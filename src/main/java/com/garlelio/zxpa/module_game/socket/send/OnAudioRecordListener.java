/*
 * Callback that receives each buffer of recorded audio bytes.
 */
package com.garlelio.zxpa.module_game.socket.send;

/**
 * Des:录音数据回调
 */
public interface OnAudioRecordListener {
    void onRecord(byte[] buffer);
}
