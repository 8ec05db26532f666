/*
 * Declares the callback through which BuyGoodsModel reports a buy result: the success data, a
 * server error code, or a request failure.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 描述: 购买商品接口
 */
interface BuyGoodsContract {

    interface BuyGoodsCallback extends ErrorCallback {
        void onBuySuccess(DataNullBean.DataBean bean);

        void onBuyError(String msg);
    }
}
