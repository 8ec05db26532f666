package com.garlelio.zxpa.module_game.socket.config;

/**
 * 消息类型
 */
public class ImMessageType {
    /** 文本消息 */
    public static final int TEXT = 1001;
    /** 图片消息 */
    public static final int PICTURE = TEXT + 1;
    /** 语音消息 */
    public static final int VOICE = PICTURE + 1;
    /** 实时语音消息 */
    public static final int REAL_TIME_VOICE = 1004;
}
