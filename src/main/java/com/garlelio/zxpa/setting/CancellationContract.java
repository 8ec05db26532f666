/*
 * Declares the callback that the account-cancellation request uses to report success, server
 * errors and transport failures.
 */
package com.garlelio.zxpa.setting;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CancellationContract {
    interface CancellationCallback extends ErrorCallback {

        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String error);
    }


}
