/*
 * Callback for the VIP detail request: loaded data, toast text on a failure, and refusal codes
 * through ErrorCallback.
 */
package com.garlelio.zxpa.vip.open;

import com.garlelio.zxpa.common_server.bean.VipDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface VipPriceContract {

    interface View2 extends ErrorCallback {
        void onVipDetailLoaded(VipDetailBean.DataBean dataBean);

        void onToast(String toast);
    }
}
