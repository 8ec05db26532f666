/*
 * Declares the callback through which GoodsListPresenter reports a goods page, a coded server
 * error or a plain failure message.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface GoodsListContract {

    interface GoodsListCallback extends ErrorCallback {
        void onSuccess(GoodsListBean.DataBean data);

        void onError(String msg);
    }
}
