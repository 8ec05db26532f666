/*
 * Declares how photo-frame results reach the view: success carries the payload, and failures carry
 * a bare message. Coded errors come through ErrorCallback.
 */
package com.garlelio.zxpa.module_goods.wear;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface WearContract {

    interface WearView extends ErrorCallback {
        /**
         * 头像框使用完成
         *
         * @param result 结果
         */
        void onUseSuccess(DataNullBean.DataBean result);

        /**
         * Used for transport failures, which have no response code.
         */
        void onError(String error);
    }
}
