/*
 * Sends the activity/is_sign_in request and routes its outcome to a stored IsSignInContract.View2.
 * requestIsSignIn first saves the callback in a field. It then merges the caller's parameters with
 * user_id and issues the request. The response handler sends code 1 data to onSuccess, any other
 * code to onError, and transport failures to onFailure. onDestroy clears the stored callback, and
 * both handlers check it for null, so responses that arrive after destruction are dropped.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.IsSignInBean;

import java.util.HashMap;
import java.util.Map;

public class IsSignInModel extends BaseModel implements IsSignInContract {
    private IsSignInContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestIsSignIn(String userId, Map<String, Object> map, IsSignInContract.View2 simOperatorContractView2) {
        this.view = simOperatorContractView2;
        Map hashMap = new HashMap(5);
        hashMap.putAll(map);
        // user_id is put after putAll, so it replaces any user_id already present in the caller's
        // parameters.
        hashMap.put("user_id", userId);
        HttpManager.getInstance().request("activity/is_sign_in", hashMap, new HttpCallback<IsSignInBean>() {
            @Override
            public void onSuccess(IsSignInBean brokerageBean) {
                if (IsSignInModel.this.view == null) {
                    return;
                }
                if (brokerageBean.getCode() != 1) {
                    IsSignInModel.this.view.onError(brokerageBean.getCode(), brokerageBean.getMessage());
                } else {
                    IsSignInModel.this.view.onSuccess(brokerageBean.getData());
                }
            }

            @Override
            public void onFailure(String str) {
                if (IsSignInModel.this.view != null) {
                    IsSignInModel.this.view.onFailure(str);
                }
            }
        });
    }
}
