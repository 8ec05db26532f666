/*
 * Declares the callback for the paged matching-list request: success with data, an error with a
 * message only, and ErrorCallback's coded error.
 */
package com.garlelio.zxpa.module_matching.result;

import com.garlelio.zxpa.common_server.bean.MatchingResultBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ResultContract {

    interface View extends ErrorCallback {
        void onSuccess(MatchingResultBean.DataBean data);

        void onError(String mess);

    }

}
