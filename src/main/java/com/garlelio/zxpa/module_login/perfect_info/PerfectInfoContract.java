/*
 * Declares what PerfectInfoModel reports to: request failures as a string, success data, and
 * server error codes through ErrorCallback.
 */
package com.garlelio.zxpa.module_login.perfect_info;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PerfectInfoContract {

    /**
     * 完善资料 view
     */
    interface PerfectInfoView extends ErrorCallback {
        void onError(String error);

        void onSuccess(DataNullBean.DataBean data);
    }
}
