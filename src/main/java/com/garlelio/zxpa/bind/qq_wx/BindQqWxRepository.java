/*
 * Sends the QqWx binding request through HttpManager to "user/bind_qq_wx" with the user id, open
 * id, name, avatar url and way, plus common params. The reply goes to the stored ResultCallback:
 * code 1 goes to onSuccess with the data, any other code goes to onError, and a failed request
 * goes to onFailure. onDestroy clears the callback so that late replies are dropped.
 */
package com.garlelio.zxpa.bind.qq_wx;

import com.example.fansonlib.base.BaseRepository;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;

import java.util.HashMap;
import java.util.Map;

public class BindQqWxRepository extends BaseRepository implements BindQqWxContract {

    /**
     * Only one callback is held; a new bindQqWx call replaces it, and pending replies then reach
     * the new one.
     */
    private ResultCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, both reply handlers return without doing anything.
        callback = null;
    }

    public void bindQqWx(String userId, String openId, String userName, String imgUrl, String way, Map<String, Object> params, ResultCallback callback) {
        this.callback = callback;
        // The capacity is only a hint; the five keys plus the common params may make the map
        // resize.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("user_id", userId);
        paramMap.put("open_id", openId);
        paramMap.put("user_name", userName);
        paramMap.put("avatar_url", imgUrl);
        paramMap.put("way", way);
        // Common params are added last, so a matching key overwrites any of the five fixed values.
        paramMap.putAll(params);
        HttpManager.getInstance().request("user/bind_qq_wx", paramMap, new HttpCallback<BindQqWxBean>() {
            @Override
            public void onSuccess(BindQqWxBean response) {
                // A null callback means onDestroy has already run; the reply is ignored.
                if (BindQqWxRepository.this.callback == null) {
                    return;
                }
                //请求到的数据
                if (response.getCode() != 1) {
                    // Any code other than 1 goes to onError with the server's code and message.
                    BindQqWxRepository.this.callback.onError(response.getCode(), response.getMessage());
                } else {
                    BindQqWxRepository.this.callback.onSuccess(response.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (BindQqWxRepository.this.callback != null) {
                    BindQqWxRepository.this.callback.onFailure(error);
                }
            }
        });
    }
}
