/*
 * Declares the callbacks through which the user-info model returns a loaded profile, a failure
 * message, or a server error code through ErrorCallback.
 */
package com.garlelio.zxpa.common_mvm.user_info;

import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UserInfoContract {


	 interface  View extends ErrorCallback {

		 void onUserInfoLoaded(UserInfoBean.DataBean data);

		 void onUserInfoError(String msg);
	}
}
