/*
 * Declares how order-details results reach the view: success carries the data, and failures carry
 * a bare message. Coded errors come through ErrorCallback's onError(int, String).
 */
package com.garlelio.zxpa.module_goods.order_details;

import com.garlelio.zxpa.common_server.bean.OrderDetailsBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface OrderDetailsContract {

    interface OrderDetailsView extends ErrorCallback {
        /**
         * 加载订单详情完成
         *
         * @param data 详情数据
         */
        void onDetailsLoaded(OrderDetailsBean.DataBean data);

        /**
         * Used for transport failures, where only a message is available.
         */
        void onError(String error);
    }
}
