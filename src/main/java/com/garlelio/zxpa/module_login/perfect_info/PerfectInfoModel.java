/*
 * Sends the completed profile to the user/perfect_info endpoint and reports to the callback given
 * with the latest call. A response with code 1 passes its data to onSuccess, and any other code
 * goes to the two-argument onError with the server message. A transport failure goes to the
 * one-argument onError. onDestroy clears the callback, so responses that arrive afterwards are
 * dropped.
 */
package com.garlelio.zxpa.module_login.perfect_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class PerfectInfoModel extends BaseModel implements PerfectInfoContract {

    private PerfectInfoView callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.callback = null;
    }

    /**
     * 更细用户信息
     */
    public void updateInfo(String userId, String avatarUrl, String nickname, String gender, String birthday, String signature, Map<String, Object> commonParams, PerfectInfoView callback) {
        // Each call replaces the stored callback, so a response to an earlier call still in flight
        // reports to the newest callback.
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("avatar_url", avatarUrl);
        params.put("nickname", nickname);
        params.put("gender", gender);
        // birthday and signature are put even when the user left them unset, so the request may
        // carry null values for them.
        params.put("birthday", birthday);
        params.put("signature", signature);
        // Common parameters go in last, so on a key clash they replace the values put above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("user/perfect_info", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (PerfectInfoModel.this.callback == null) return;
                if (dataNullBean.getCode() != 1) {
                    PerfectInfoModel.this.callback.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    PerfectInfoModel.this.callback.onSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (PerfectInfoModel.this.callback != null) {
                    PerfectInfoModel.this.callback.onError(message);
                }
            }
        });
    }
}
