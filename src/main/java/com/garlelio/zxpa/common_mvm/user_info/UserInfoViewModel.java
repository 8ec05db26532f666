/*
 * Looks up another user on behalf of the signed-in user and turns the model's callbacks into
 * completion signals and a LiveData value. Only a successful load sets liveData; both failure
 * paths just call notifyComplete.
 */
package com.garlelio.zxpa.common_mvm.user_info;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class UserInfoViewModel extends MyBaseViewModel<UserInfoModel, UserInfoBean.DataBean> implements UserInfoContract.View {


	public UserInfoViewModel(@NonNull Application application) {
		super(application);
	}


	/**
	 * The signed-in user's id comes from UserSession. This object is passed as the view, so the
	 * model's callbacks arrive in the methods below.
	 */
	public void hasPermission(String otherId) {
		String userId = UserSession.getUserId();
		getModel().requestUserInfo(userId, otherId, getCommonParams(), this);
	}


	@Override
	public void onUserInfoLoaded(UserInfoBean.DataBean data) {
		notifyComplete();
		liveData.setValue(data);
	}


	@Override
	public void onUserInfoError(String msg) {
		notifyComplete();
	}


	@Override
	protected UserInfoModel createModel() {
		return new UserInfoModel();
	}


	@Override
	public void onError(int code, String msg) {
		// The server's error code is dropped here, so a code other than 1 is handled exactly like
		// a transport failure.
		onUserInfoError(msg);
	}
}
