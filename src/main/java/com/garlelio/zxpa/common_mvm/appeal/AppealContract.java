/*
 * Callback shape for submitting an appeal: a success carrying data, plus a transport-failure
 * message.
 */
package com.garlelio.zxpa.common_mvm.appeal;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface AppealContract {
    /**
     * The onError(int, String) used for server errors is inherited from ErrorCallback.
     */
    interface View2 extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);
        void onError(String msg);
    }
}
