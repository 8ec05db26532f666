/*
 * Posts a phone number to account/get_verify_code and routes the reply to the registered view.
 * Code 1 calls onCodeSent, any other code calls onError, and a transport failure calls
 * onCodeError. The view field is replaced on each request and nulled in onDestroy, so later
 * replies are ignored.
 */
package com.garlelio.zxpa.common_mvm.verify_code;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodeModel extends BaseModel implements VerifyCodeContract {


	private VerifyCodeContract.View view;


	@Override
	public void onDestroy() {
		super.onDestroy();
		view = null;
	}


	public void requestVerifyCode(String phoneNum, Map<String, Object> params,
								  VerifyCodeContract.View v2) {
		view = v2;
		Map<String, Object> postParams = new HashMap<>(5);
		postParams.put("phone_num", phoneNum);
		// The common params are merged after phone_num, so a common param with that key would
		// replace it. params must be non-null.
		postParams.putAll(params);

		HttpManager.getInstance()
		   .post("account/get_verify_code", postParams, new HttpCallback<DataNullBean>() {
			   @Override
			   public void onSuccess(DataNullBean bean) {
				   if(view==null){
					   return;
				   }
				   // code 为 1 表示请求成功
				   if (bean.getCode() != 1) {
					   view.onError(bean.getCode(),bean.getMessage());
				   }
				   else {
					   view.onCodeSent(bean.getData());
				   }
			   }


			   @Override
			   public void onFailure(String error) {
				   if (view != null)
					   view.onCodeError(error);
			   }
		   });
	}
}
