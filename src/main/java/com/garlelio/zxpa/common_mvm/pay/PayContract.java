/*
 * Callbacks for a VIP payment request: the data on success, a message on transport failure, and
 * server error codes through the inherited onError.
 */
package com.garlelio.zxpa.common_mvm.pay;

import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PayContract {
    interface PayView extends ErrorCallback {
        void onPaySuccess(PayBean.DataBean data);

        void onPayFailed(String errorMsg);
    }
}
