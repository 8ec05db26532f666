/*
 * Callbacks an Sm vote request reports to: a transport error message, or the server's data on
 * success.
 */
package com.garlelio.zxpa.module_game.online.sm_vote;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SmVoteContract {

    interface SmVoteView extends ErrorCallback {
        void showError(String err);

        void onSuccess(DataNullBean.DataBean data);
    }
}
