/*
 * Callback for the detail request: showDetail receives the data on success, showError a failure
 * message, and ErrorCallback adds onError.
 */
package com.garlelio.zxpa.module_matching.degrees;

import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DetailContract {

    interface DetailCallback extends ErrorCallback {

        void showDetail(MatchingDetailBean.DataBean data);

        void showError(String errorMsg);

    }

}
