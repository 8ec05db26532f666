/*
 * Sends the phone-binding request through HttpManager to "user/bind_phone_num" and passes the
 * reply to the stored ResultCallback. Code 1 goes to onSuccess with the data, any other code goes
 * to onError with the code and message, and a failed request goes to onFailure. The callback is
 * cleared in onDestroy, so replies that arrive after that are dropped.
 */
package com.garlelio.zxpa.bind.phone_num;

import com.example.fansonlib.base.BaseRepository;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindPhoneNumRepository extends BaseRepository implements BindPhoneNumContract {

    /**
     * Only one callback is held; a second bindPhone call replaces it, so the reply to the earlier
     * request also reaches the newer callback.
     */
    private ResultCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this makes both reply handlers ignore late responses.
        callback = null;
    }

    public void bindPhone(String userId, String phoneNum, String verifyCode, Map<String, Object> params, ResultCallback callback) {
        this.callback = callback;
        // The capacity of 5 is only a sizing hint; the map grows to fit the common params.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("user_id", userId);
        paramMap.put("phone_num", phoneNum);
        paramMap.put("verify_code", verifyCode);
        // Added last, so a key in params that matches one of the three above overwrites it.
        paramMap.putAll(params);

        HttpManager.getInstance().request("user/bind_phone_num", paramMap, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean response) {
                // The callback is null after onDestroy; the reply is discarded.
                if (BindPhoneNumRepository.this.callback == null) {
                    return;
                }
                //请求到的数据
                if (response.getCode() != 1) {
                    // Any code other than 1, for example 0, goes to onError with the server's
                    // message instead of data.
                    BindPhoneNumRepository.this.callback.onError(response.getCode(), response.getMessage());
                } else {
                    BindPhoneNumRepository.this.callback.onSuccess(response.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (BindPhoneNumRepository.this.callback != null) {
                    BindPhoneNumRepository.this.callback.onFailure(error);
                }
            }
        });
    }
}
