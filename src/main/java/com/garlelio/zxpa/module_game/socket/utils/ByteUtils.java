/*
 * Static conversions for buffers and 16-bit sample bytes.
 */
package com.garlelio.zxpa.module_game.socket.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Des:字节工具类
 */
public class ByteUtils {
    //bb-bytes
    public static byte[] byteBuffer2Bytes(ByteBuffer buffer) {
        // Copies the bytes from position up to limit and leaves position at limit. For example,
        // position 2 and limit 10 give 8 bytes.
        byte[] tmpData = new byte[buffer.limit() - buffer.position()];
        buffer.get(tmpData);
        return tmpData;
    }

    //bytes-short(2)
    public static short[] bytesToShort(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Reads little-endian pairs, so {0x01, 0x02} becomes 513. An odd trailing byte is dropped.
        short[] shorts = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }
}
