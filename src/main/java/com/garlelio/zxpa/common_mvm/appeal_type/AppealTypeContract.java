/*
 * Callback shape for loading appeal types: a success carrying the type data, plus a failure
 * message.
 */
package com.garlelio.zxpa.common_mvm.appeal_type;

import com.garlelio.zxpa.common_server.bean.AppealTypeBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface AppealTypeContract {
    /**
     * The code-and-message error callback is inherited from ErrorCallback.
     */
    interface View2 extends ErrorCallback {
        void onSuccess(AppealTypeBean.DataBean data);
        void onError(String msg);
    }
}
