/*
 * Declares the callbacks a transaction record page request reports to: the page data on success, a
 * plain message on transport failure, plus ErrorCallback's coded errors.
 */
package com.garlelio.zxpa.module_goods.diamond.transaction_record;

import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface TransactionRecordContract {
    interface Callback2 extends ErrorCallback {
        void onSuccess(TransactionRecordBean.DataBean data);

        void onError(String message);
    }
}
