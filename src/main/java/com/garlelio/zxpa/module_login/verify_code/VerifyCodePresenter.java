/*
 * Requests a verification code for a phone number and reports the result to the stored view.
 * getVerifyCode keeps the view and posts phone_num plus the common parameters to
 * account/get_verify_code. The callback maps code 1 to onVerifyCodeSuccess, any other code to
 * onError and request failures to onVerifyCodeError. onDestroy clears the view so later replies
 * are ignored.
 */
package com.garlelio.zxpa.module_login.verify_code;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodePresenter extends BasePresenter implements
		VerifyCodeContract {
	
	private VerifyCodeView view;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		view = null;
	}
	
	public void getVerifyCode(String phone, Map<String, Object> commonParams, VerifyCodeView view) {
		this.view = view;

		Map<String, Object> map = new HashMap<>(5);
		map.put("phone_num", phone);
		// The common parameters are merged after phone_num, so a common entry with the key
		// phone_num would overwrite the number.
		map.putAll(commonParams);
		HttpManager.getInstance().post("account/get_verify_code", map, new HttpCallback<DataNullBean>() {
			@Override
			public void onSuccess(DataNullBean bean) {
				if(VerifyCodePresenter.this.view == null) return; // onDestroy 之后 view 已置空
				if(bean.getCode() != 1) {
					VerifyCodePresenter.this.view.onError(bean.getCode(), bean.getMessage());
					return;
				}
				VerifyCodePresenter.this.view.onVerifyCodeSuccess(bean.getData());
			}
			
			@Override
			public void onFailure(String error) {
				if(VerifyCodePresenter.this.view != null) {
					VerifyCodePresenter.this.view.onVerifyCodeError(error);
				}
			}
		});
		
	}
}
