/*
 * Callbacks a my-exchange request uses to report page data or a plain error message.
 */
package com.garlelio.zxpa.exchange;

import com.garlelio.zxpa.common_server.bean.MyExchangeBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface MyExchangeContract {
    interface View2 extends ErrorCallback {
        void onSuccess(MyExchangeBean.DataBean data);

        void onError(String message);
    }
}
