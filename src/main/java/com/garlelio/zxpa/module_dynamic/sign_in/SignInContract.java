/*
 * Callback contract for the sign-in request: server error codes arrive through onError, transport
 * failures through onFailure, and the resulting sign-in data through onSuccess.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.garlelio.zxpa.common_server.bean.SignInBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SignInContract {

    interface View2 extends ErrorCallback {

        void onFailure(String message);

        void onSuccess(SignInBean.DataBean data);
    }
}
