/*
 * Declares the goods-details view contract, adding nothing beyond ErrorCallback.
 */
package com.garlelio.zxpa.module_goods.goods_details;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface GoodsDetailsContract {
    interface View extends ErrorCallback{

    }
}
