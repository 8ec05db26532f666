/*
 * Callbacks a QQ login caller receives: login data on success, a message when the request fails,
 * and ErrorCallback's coded server errors.
 */
package com.garlelio.zxpa.module_login.qq_login;

import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface QqLoginContract {
	
	interface QqLoginView extends ErrorCallback {
		
		void onLoginSuccess(LoginBean.DataBean dataBean);
		
		void onLoginError(String msg);
		
	}
	
}
