/*
 * Callbacks that a matching-detail request reports to: the loaded data on success, a message on
 * transport failure, and the inherited onError for server error codes.
 */
package com.garlelio.zxpa.common_mvm.matching_detail;

import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DetailContract {
    interface DetailView extends ErrorCallback {
        void onDetailLoaded(MatchingDetailBean.DataBean data);

        void onDetailFailed(String errorMsg);
    }
}
