/*
 * Callback contract for IsSignInModel's sign-in check: server error codes arrive through onError,
 * transport failures through onFailure, and returned data through onSuccess.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.garlelio.zxpa.common_server.bean.IsSignInBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface IsSignInContract {

    interface View2 extends ErrorCallback {

        void onFailure(String message);

        void onSuccess(IsSignInBean.DataBean data);
    }
}
