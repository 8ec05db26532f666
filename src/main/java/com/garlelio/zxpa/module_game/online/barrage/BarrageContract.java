/*
 * Callback type through which BarrageModel reports the send-barrage reply.
 */
package com.garlelio.zxpa.module_game.online.barrage;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface BarrageContract {
    interface View2 extends ErrorCallback {

        /**
         * Receives transport failures; replies whose code is not 1 go to onError.
         */
        void onFailure(String message);

        void onSuccess(DataNullBean.DataBean bean);

    }
}
