/*
 * Gives the UI a way to request verification codes. getVerifyCode passes the number and the common
 * parameters to VerifyCodePresenter, with this object as the callback. A successful reply
 * publishes its data through liveData, and coded errors go to onError2.
 */
package com.garlelio.zxpa.module_login.verify_code;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class VerifyCodeViewModel extends
		MyBaseViewModel<VerifyCodePresenter, DataNullBean.DataBean> implements
		VerifyCodeContract.VerifyCodeView {

	public VerifyCodeViewModel(@NonNull Application application) {
		super(application);
	}

	@Override
	protected VerifyCodePresenter createModel() {
		return new VerifyCodePresenter();
	}

	public void getVerifyCode(String phoneNum) {
		getModel().getVerifyCode(phoneNum, getCommonParams(), this);
	}

	@Override
	public void onVerifyCodeSuccess(DataNullBean.DataBean data) {
		notifyComplete();
		liveData.setValue(data);
	}

	@Override
	public void onVerifyCodeError(String msg) {
		// A request failure only ends the pending state, and the message is not shown to the user.
		notifyComplete();
	}

	@Override
	public void onError(int code, String msg) {
		onError2(code, msg);
	}
}
