/*
 * Holds one process-wide game listener in a static field that callers set and read; passing null
 * logs an error yet still stores null, clearing any earlier listener.
 */
package com.zh.pocket.game;

import com.zh.pocket.base.utils.LoggerUtil;
import com.zh.pocket.game.listener.PlayGameListener;

public class LEGameSdk {

    public static PlayGameListener playGameListener = null;

    /**
     * 获取游戏状态监听
     */
    public static PlayGameListener getPlayGameListener() {
        return playGameListener;
    }

    /**
     * 设置游戏状态监听
     */
    public static void setPlayGameListener(PlayGameListener listener) {
        if (listener == null) {
            LoggerUtil.e("游戏监听设置不能为空");
        }
        LEGameSdk.playGameListener = listener;
    }

}
