/*
 * Callbacks a wx login caller receives: login data on success, a failure message, and
 * ErrorCallback's coded server errors.
 */
package com.garlelio.zxpa.module_login.wx_login;

import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface WxLoginContract {

	interface WxLoginView extends ErrorCallback {

		void onLoginSuccess(LoginBean.DataBean dataBean);

		void onLoginError(String msg);

	}

}
