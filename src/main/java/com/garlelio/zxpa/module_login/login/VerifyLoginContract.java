/*
 * Callback through which the login model reports a phone login's failure, error or signed-in user.
 */
package com.garlelio.zxpa.module_login.login;

import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface VerifyLoginContract {
  interface Callback extends ErrorCallback {
    void onFailure(String msg);
    void onSuccess(LoginBean.DataBean dataBean);
  }
}
