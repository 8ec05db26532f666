/*
 * Callback for a version check: success with data, a failed request, or a server refusal through
 * ErrorCallback.
 */
package com.garlelio.zxpa.update;

import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CheckVersionContract {
    interface CheckVersionCallback extends ErrorCallback {
        void onCheckSuccess(CheckVersionBean.DataBean dataBean);

        void onCheckError(String msg);
    }
}
