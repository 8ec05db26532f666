/*
 * Callback contract for loading sign-in info: the info data arrives through onSuccess, transport
 * failures through onFailure, and server error codes through onError.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SignInInfoContract {

    interface View2 extends ErrorCallback {

        void onSuccess(SignInInfoBean.DataBean data);

        void onFailure(String message);
    }
}
