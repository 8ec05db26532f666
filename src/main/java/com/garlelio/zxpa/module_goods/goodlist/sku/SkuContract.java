/*
 * Declares the callback through which SkuModel reports the SKU list, a server error code, or a
 * request failure.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 描述: 商品兑换详情接口
 */
interface SkuContract {

    interface SkuCallback extends ErrorCallback {
        void onSkuError(String msg);
        void onSkuLoaded(SkuBean.DataBean bean);
    }
}
