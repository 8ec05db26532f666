/*
 * Callback type through which CompleteGameModel reports the complete-game reply.
 */
package com.garlelio.zxpa.module_game.online.complete_game;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CompleteGameContract {
    interface View2 extends ErrorCallback {

        void onSuccess(DataNullBean.DataBean bean);

        /**
         * Receives transport failures; replies whose code is not 1 go to onError.
         */
        void onFailure(String message);

    }
}
