/*
 * Callback contract for the adopt request: a success with the reply data, or a failure message.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface AdoptApplyContract {
    interface View2 extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onError(String message);
    }
}
