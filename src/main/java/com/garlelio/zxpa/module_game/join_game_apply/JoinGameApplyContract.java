/*
 * Callback contract for loading join requests: a success with one page of data, or a failure
 * message.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface JoinGameApplyContract {
    interface View2 extends ErrorCallback {
        void onSuccess(JoinGameApplyBean.DataBean data);

        void onError(String message);
    }
}
