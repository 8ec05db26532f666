/*
 * Callback for BindQqWxRepository: the data of a successful response, a request failure message,
 * or, through ErrorCallback, a server error code.
 */
package com.garlelio.zxpa.bind.qq_wx;

import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface BindQqWxContract {
    interface ResultCallback extends ErrorCallback {
        void onSuccess(BindQqWxBean.DataBean data);

        void onFailure(String error);
    }
}
