/*
 * Posts a wx login request and returns the outcome to one stored view. login keeps the view and
 * builds a form map from the profile fields, the device token and the common parameters, then
 * posts it to account/wx_login. Code 1 goes to onLoginSuccess, any other code to onError and
 * request failures to onLoginError. onDestroy clears the view so late replies are dropped.
 */
package com.garlelio.zxpa.module_login.wx_login;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class WxLoginPresenter extends BasePresenter implements
		WxLoginContract {

	private WxLoginView view;

	@Override
	public void onDestroy() {
		super.onDestroy();
		view = null;
	}

	public void login(String open_id, String nickname, String headpic, String sex, Map<String, Object> params, WxLoginView view) {
		this.view = view;

		Map<String, Object> map = new HashMap<>(5);
		map.put("open_id", open_id); // open_id
		map.put("nickname", nickname); //昵称
		map.put("avatar_url", headpic); // 头像
		map.put("gender", sex); // 性别
		map.put("device_token", UserSession.getDeviceToken());
		// The common parameters are added last, so a common entry with one of the keys above
		// overwrites that profile value.
		map.putAll(params);

		HttpManager.getInstance().post("account/wx_login", map, new HttpCallback<LoginBean>() {
			@Override
			public void onSuccess(LoginBean bean) {
				if(WxLoginPresenter.this.view == null) return; // onDestroy 之后 view 已置空
				if(bean.getCode() != 1) {
					WxLoginPresenter.this.view.onError(bean.getCode(), bean.getMessage());
					return;
				}
				WxLoginPresenter.this.view.onLoginSuccess(bean.getData());
			}

			@Override
			public void onFailure(String error) {
				if(WxLoginPresenter.this.view != null) {
					WxLoginPresenter.this.view.onLoginError(error);
				}
			}
		});

	}

}
