/*
 * Declares the callbacks a quit-game request reports to: success data, a transport failure
 * message, and coded errors.
 */
package com.garlelio.zxpa.module_game.online.quit_game;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 退出游戏
 */

interface QuitGameContract {

    interface QuitGameView extends ErrorCallback {

        void onQuitSuccess(DataNullBean.DataBean data);

        void onQuitError(String msg);
    }
}
