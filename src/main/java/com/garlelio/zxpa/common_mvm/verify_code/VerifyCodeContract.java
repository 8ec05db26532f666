/*
 * Declares the callbacks through which the verify-code model reports a sent code, a transport
 * failure message, or a server error code through ErrorCallback.
 */
package com.garlelio.zxpa.common_mvm.verify_code;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface VerifyCodeContract {


	interface View extends ErrorCallback {

		void onCodeSent(DataNullBean.DataBean data);

		void onCodeError(String msg);
	}
}
