/*
 * Sends the activity/sign_in_info request and passes its result to a stored
 * SignInInfoContract.View2. requestSignInInfo saves the callback in a field, copies the caller's
 * parameters, adds user_id and starts the request. A response with code 1 hands its data to
 * onSuccess. Any other code goes to onError with the server message, and transport failures go to
 * onFailure. onDestroy nulls the stored callback, and both handlers skip it when it is null, so
 * late responses are ignored.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;

import java.util.HashMap;
import java.util.Map;

public class SignInInfoModel extends BaseModel implements SignInInfoContract {
    private SignInInfoContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestSignInInfo(String userId, Map<String, Object> map, SignInInfoContract.View2 View2) {
        this.view = View2;
        Map hashMap = new HashMap(5);
        hashMap.putAll(map);
        // user_id is added after the copy, so it overrides a user_id key in the caller's
        // parameters.
        hashMap.put("user_id", userId);
        HttpManager.getInstance().request("activity/sign_in_info", hashMap, new HttpCallback<SignInInfoBean>() {
            @Override
            public void onSuccess(SignInInfoBean brokerageBean) {
                if (SignInInfoModel.this.view == null) {
                    return;
                }
                if (brokerageBean.getCode() != 1) {
                    SignInInfoModel.this.view.onError(brokerageBean.getCode(), brokerageBean.getMessage());
                } else {
                    SignInInfoModel.this.view.onSuccess(brokerageBean.getData());
                }
            }

            @Override
            public void onFailure(String str) {
                if (SignInInfoModel.this.view != null) {
                    SignInInfoModel.this.view.onFailure(str);
                }
            }
        });
    }
}
