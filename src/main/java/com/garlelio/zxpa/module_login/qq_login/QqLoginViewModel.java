/*
 * Connects the QQ login screen to QqLoginPresenter. qqLogin passes the profile fields and the base
 * class's common parameters, with this object as the callback. Each result first ends the pending
 * state through notifyComplete, then publishes the login data through liveData or shows the
 * failure message as a toast.
 */
package com.garlelio.zxpa.module_login.qq_login;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class QqLoginViewModel extends
		MyBaseViewModel<QqLoginPresenter, LoginBean.DataBean> implements
		QqLoginContract.QqLoginView {
	
	public QqLoginViewModel(@NonNull Application application) {
		super(application);
	}
	
	public void qqLogin(String openId, String nickname, String headpic, String sex) {
		getModel().login(openId, nickname, headpic, sex, getCommonParams(), this);
	}
	
	@Override
	protected QqLoginPresenter createModel() {
		return new QqLoginPresenter();
	}
	
	@Override
	public void onLoginSuccess(LoginBean.DataBean data) {
		notifyComplete();
		liveData.setValue(data);
	}
	
	@Override
	public void onLoginError(String msg) {
		notifyComplete();
		ToastManager.getInstance().showShort(msg);
	}
	
	@Override
	public void onError(int code, String msg) {
		// Coded server errors go to the base class's onError2 instead of the toast used for
		// request failures.
		onError2(code, msg);
	}

}
