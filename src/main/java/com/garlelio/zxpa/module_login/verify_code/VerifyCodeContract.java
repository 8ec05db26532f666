/*
 * Callbacks a verification-code request reports to: data on success, a message on failure, and
 * ErrorCallback's coded server errors.
 */
package com.garlelio.zxpa.module_login.verify_code;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface VerifyCodeContract {
	
	interface VerifyCodeView extends ErrorCallback {
		void onVerifyCodeSuccess(DataNullBean.DataBean dataBean);
		void onVerifyCodeError(String msg);
	}
	
}
