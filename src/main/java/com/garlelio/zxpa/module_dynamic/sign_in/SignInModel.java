/*
 * Sends the activity/sign_in request for one sign-in id and forwards the outcome to a stored
 * SignInContract.View2. requestSignIn saves the callback, merges the caller's parameters with
 * user_id and sign_in_id, and issues the request. Code 1 data goes to onSuccess, other codes go to
 * onError with the server message, and transport failures go to onFailure. onDestroy clears the
 * callback, and every handler checks it for null, so responses that arrive after destruction are
 * dropped.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SignInBean;

import java.util.HashMap;
import java.util.Map;

public class SignInModel extends BaseModel implements SignInContract {
    private SignInContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestSignIn(String userId, String signInId, Map<String, Object> map, SignInContract.View2 View2) {
        this.view = View2;
        Map hashMap = new HashMap(5);
        hashMap.putAll(map);
        hashMap.put("user_id", userId);
        // Both user_id and sign_in_id are put after putAll, so they replace same-named keys in the
        // caller's parameters.
        hashMap.put("sign_in_id", signInId);
        HttpManager.getInstance().request("activity/sign_in", hashMap, new HttpCallback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean brokerageBean) {
                if (SignInModel.this.view == null) {
                    return;
                }
                if (brokerageBean.getCode() != 1) {
                    SignInModel.this.view.onError(brokerageBean.getCode(), brokerageBean.getMessage());
                } else {
                    SignInModel.this.view.onSuccess(brokerageBean.getData());
                }
            }

            @Override
            public void onFailure(String str) {
                if (SignInModel.this.view != null) {
                    SignInModel.this.view.onFailure(str);
                }
            }
        });
    }
}
