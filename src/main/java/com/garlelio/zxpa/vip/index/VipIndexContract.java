/*
 * Callback contract for the VIP info request: loaded data, a toast message, or the inherited error
 * callback.
 */
package com.garlelio.zxpa.vip.index;

import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface VipIndexContract {

    interface View2 extends ErrorCallback {
        void onVipInfoLoaded(VipIndexBean.DataBean dataBean);

        void onToast(String toast);
    }
}
