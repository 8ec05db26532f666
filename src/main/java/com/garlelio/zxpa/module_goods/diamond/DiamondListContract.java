/*
 * Declares the callbacks a diamond list request reports to: the data on success, a plain message
 * on transport failure, plus ErrorCallback's coded errors.
 */
package com.garlelio.zxpa.module_goods.diamond;

import com.garlelio.zxpa.common_server.bean.DiamondListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DiamondListContract {
    interface Callback2 extends ErrorCallback {
        void onSuccess(DiamondListBean.DataBean data);

        void onError(String message);
    }
}
