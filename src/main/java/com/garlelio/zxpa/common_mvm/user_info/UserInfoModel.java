/*
 * Posts a user-info request to user/get_info and routes the reply to the registered view. Code 1
 * delivers the data, any other code goes to onError, and a transport failure goes to
 * onUserInfoError. Each request replaces the stored view, and onDestroy clears it so replies that
 * arrive later are dropped.
 */
package com.garlelio.zxpa.common_mvm.user_info;

import android.text.TextUtils;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel extends BaseModel implements UserInfoContract {


	private UserInfoContract.View view;


	@Override
	public void onDestroy() {
		super.onDestroy();
		view = null;
	}


	public void requestUserInfo(String userId, String otherId, Map<String, Object> params,
								UserInfoContract.View v2) {
		view = v2;
		Map<String, Object> postParams = new HashMap<>(5);
		postParams.put("user_id", userId);
		// TextUtils.equals treats two nulls as equal. For userId "7" and otherId "7" only user_id
		// is sent; for "7" and "9", other_user_id is added as well.
		if (!TextUtils.equals(userId, otherId)) {
			postParams.put("other_user_id", otherId);
		}
		// The common params are merged last, so a key with the same name replaces user_id or
		// other_user_id. params must not be null, because HashMap.putAll throws on null.
		postParams.putAll(params);
		HttpManager.getInstance().post("user/get_info", postParams, new HttpCallback<UserInfoBean>() {
			@Override
			public void onSuccess(UserInfoBean userInfoBean) {
				if (view == null) {
					return;
				}
				// code 为 1 表示请求成功
				if (userInfoBean.getCode() != 1) {
					view.onError(userInfoBean.getCode(), userInfoBean.getMessage());
				}
				else {
					view.onUserInfoLoaded(userInfoBean.getData());
				}
			}


			@Override
			public void onFailure(String error) {
				if (view != null)
					view.onUserInfoError(error);
			}
		});
	}
}
