/*
 * Asks for a verification code to be sent to a phone number and exposes the result through
 * liveData, which is set only when the code is sent. Unlike the user-info view model, a server
 * error keeps its code and goes to handleError.
 */
package com.garlelio.zxpa.common_mvm.verify_code;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class VerifyCodeViewModel extends MyBaseViewModel<VerifyCodeModel, DataNullBean.DataBean>
								 implements VerifyCodeContract.View {


	public VerifyCodeViewModel(@NonNull Application application) {
		super(application);
	}


	@Override
	public void onError(int code,String msg) {
		handleError(code,msg);
	}


	public void hasPermission(String phoneNum) {
		getModel().requestVerifyCode(phoneNum, getCommonParams(), this);
	}


	@Override
	protected VerifyCodeModel createModel() {
		return new VerifyCodeModel();
	}


	@Override
	public void onCodeSent(DataNullBean.DataBean data) {
		notifyComplete();
		liveData.setValue(data);
	}


	@Override
	public void onCodeError(String msg) {
		// A transport failure only signals completion, and liveData keeps its previous value.
		notifyComplete();
	}
}
