/*
 * Callbacks a start-game request reports to: a transport error message, or the server's data on
 * success.
 */
package com.garlelio.zxpa.module_game.online.start;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface StartGameContract {

    interface StartGameView extends ErrorCallback {
        void showError(String err);

        void onSuccess(DataNullBean.DataBean data);
    }
}
