/*
 * Callbacks that a task-completion request reports to: a failure message, the returned data on
 * success, or onError from ErrorCallback for server error codes.
 */
package com.garlelio.zxpa.module_game.ad_task.complete;

import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CompleteTaskContract {

    interface CompleteTaskView extends ErrorCallback {

        void onCompleteFailure(String msg);

        void onCompleteSuccess(CompleteAdTaskBean.DataBean result);
    }
}
