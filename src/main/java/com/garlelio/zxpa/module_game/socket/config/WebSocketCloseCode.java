package com.garlelio.zxpa.module_game.socket.config;

/**
 * 断开连接Code码
 */
public class WebSocketCloseCode {
    /** 未知 */
    public static final int UNKNOW = -1;

    /** 手动断开 */
    public static final int MANUAL = 1000;

    /** 服务器断开 */
    public static final int SERVER = 1006;


}
