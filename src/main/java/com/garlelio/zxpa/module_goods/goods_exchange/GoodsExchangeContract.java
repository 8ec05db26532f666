/*
 * Defines the callbacks an exchange request reports to: onExchangeSuccess with the response data,
 * showError for failed requests, plus ErrorCallback's coded errors.
 */
package com.garlelio.zxpa.module_goods.goods_exchange;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface GoodsExchangeContract {
    interface View extends ErrorCallback{
        void onExchangeSuccess(DataNullBean.DataBean data);

        void showError(String message);
    }
}
