/*
 * Sends the phone number and verification code to account/verify_login, together with the stored
 * device token and the common parameters, and reports to the callback given with the latest call.
 * A response code of 1 passes the data to onSuccess. Any other code goes to onError with the
 * server message, and a transport failure goes to onFailure. onDestroy clears the callback, so
 * responses that arrive afterwards are ignored.
 */
package com.garlelio.zxpa.module_login.login;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements VerifyLoginContract {

    private VerifyLoginContract.Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.callback = null;
    }

    /**
     * 验证登录
     */
    public void verifyLogin(String phoneNum, String verifyCode, Map<String, Object> commonParams, VerifyLoginContract.Callback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("phone_num", phoneNum);
        params.put("verify_code", verifyCode);
        params.put("device_token", UserSession.getDeviceToken());
        // Added last, so a common parameter with the key phone_num, verify_code or device_token
        // replaces the value put above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("account/verify_login", params, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (LoginModel.this.callback == null) return;
                if (loginBean.getCode() != 1) {
                    LoginModel.this.callback.onError(loginBean.getCode(), loginBean.getMessage());
                } else {
                    LoginModel.this.callback.onSuccess(loginBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (LoginModel.this.callback != null) {
                    LoginModel.this.callback.onFailure(message);
                }
            }
        });
    }
}
