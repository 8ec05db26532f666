/*
 * Declares the callback the gift-list request in this package reports to: page data on success, or
 * a failure message.
 */
package com.garlelio.zxpa.gitf.receive_gift;

import com.garlelio.zxpa.common_server.bean.MyReceiveSendGiftBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ReceiveGiftContract {

    interface View2 extends ErrorCallback {
        void onSuccess(MyReceiveSendGiftBean.DataBean body);
        void onError(String msg);
    }

}
