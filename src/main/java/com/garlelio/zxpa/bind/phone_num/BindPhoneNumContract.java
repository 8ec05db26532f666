/*
 * Callback through which the phone-binding repository reports a successful response's data, a
 * request failure message, or, through ErrorCallback, a server error code.
 */
package com.garlelio.zxpa.bind.phone_num;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 绑定手机号
 */
interface BindPhoneNumContract {

    interface ResultCallback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String error);
    }
}
