/*
 * Puts a fixed 44-byte WAV header in front of raw PCM. The header declares mono, 16-bit samples at
 * 8000 Hz whatever the input actually holds, and every multi-byte field is little-endian.
 */
package com.garlelio.zxpa.module_game.socket.utils;

/**
 * Des:pcm转wav
 */
public class Pcm2WavUtil {

    /**
     * A null pcmData throws NullPointerException when its length is first read.
     */
    public static byte[] pcm2wav(byte[] pcmData) {
        //pcm长度
        int size = pcmData.length;
        //创建wav数据数组
        byte[] wavBuffer = new byte[size + 44];
        //RIFF
        wavBuffer[0] = 'R';
        wavBuffer[1] = 'I';
        wavBuffer[2] = 'F';
        wavBuffer[3] = 'F';
        //文件大小（不包括RIFF头的8字节）
        int fileLength = size + 36;
        wavBuffer[4] = (byte) (fileLength & 0xff);
        wavBuffer[5] = (byte) ((fileLength >> 8) & 0xff);
        wavBuffer[6] = (byte) ((fileLength >> 16) & 0xff);
        wavBuffer[7] = (byte) ((fileLength >> 24) & 0xff);
        //WAVEfmt
        wavBuffer[8] = 'W';
        wavBuffer[9] = 'A';
        wavBuffer[10] = 'V';
        wavBuffer[11] = 'E';
        wavBuffer[12] = 'f';
        wavBuffer[13] = 'm';
        wavBuffer[14] = 't';
        wavBuffer[15] = ' ';
        //fmt_chunk等于16
        wavBuffer[16] = 16;
        wavBuffer[17] = 0;
        wavBuffer[18] = 0;
        wavBuffer[19] = 0;
        //WAVE_FORMAT_PCM = 1
        wavBuffer[20] = 1;
        wavBuffer[21] = 0;
        //通道数 - 1
        wavBuffer[22] = (byte) 1;
        wavBuffer[23] = 0;
        //每秒采样数 - 8000
        wavBuffer[24] = (byte) 64;
        wavBuffer[25] = (byte) 31;
        wavBuffer[26] = (byte) 0;
        wavBuffer[27] = (byte) 0;
        //每秒字节数 - 16000
        wavBuffer[28] = (byte) 128;
        wavBuffer[29] = (byte) 62;
        wavBuffer[30] = (byte) 0;
        wavBuffer[31] = (byte) 0;
        //块对齐
        wavBuffer[32] = (byte) 2;
        wavBuffer[33] = 0;
        //每个采样点的位数
        wavBuffer[34] = 16;
        wavBuffer[35] = 0;
        //Data
        wavBuffer[36] = 'd';
        wavBuffer[37] = 'a';
        wavBuffer[38] = 't';
        wavBuffer[39] = 'a';
        //pcm长度
        wavBuffer[40] = (byte) (size & 0xff);
        wavBuffer[41] = (byte) ((size >> 8) & 0xff);
        wavBuffer[42] = (byte) ((size >> 16) & 0xff);
        wavBuffer[43] = (byte) ((size >> 24) & 0xff);
        //pcm -> wav
        for (int i = 0; i < pcmData.length; i++) {
            wavBuffer[44 + i] = pcmData[i];
        }
        return wavBuffer;
    }
}
