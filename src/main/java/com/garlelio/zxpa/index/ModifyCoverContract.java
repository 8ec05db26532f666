package com.garlelio.zxpa.index;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Declares what the cover-change request reports to the view: a transport error message, or the
 * returned data on success; server error codes arrive through the inherited onError.
 */
interface ModifyCoverContract {
    interface ModifyCoverView extends ErrorCallback {
        void showError(String message);

        void onCoverUpdated(DataNullBean.DataBean dataBean);
    }
}
