/*
 * Callbacks that an ad task list request reports to: a failure message, the returned list data, or
 * onError from ErrorCallback for server error codes.
 */
package com.garlelio.zxpa.module_game.ad_task.detail;

import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface AdTaskListContract {

    interface AdTaskListView extends ErrorCallback {

        void onListFailure(String msg);

        void onListSuccess(DiamondTaskDetailBean.DataBean result);
    }
}
