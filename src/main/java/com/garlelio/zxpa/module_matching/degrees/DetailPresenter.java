/*
 * Sends the matching/detail request and routes its outcome to the callback saved by requestDetail.
 * A server code of 1 means success, any other code goes to onError, and a transport failure goes
 * to showError. onDestroy clears the callback, so responses that arrive afterwards are dropped.
 */
package com.garlelio.zxpa.module_matching.degrees;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;

import java.util.HashMap;
import java.util.Map;

public class DetailPresenter extends BasePresenter implements DetailContract {

    private DetailContract.DetailCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.callback = null;
    }

    public void requestDetail(String user_id, String other_user_id, Map<String, Object> commonParams, DetailCallback callback) {
        // Each call replaces the stored callback, so the responses of any requests still pending
        // also go to the newest caller.
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        // Common params are copied first so that user_id and other_user_id overwrite any entries
        // with the same keys.
        params.putAll(commonParams);
        params.put("user_id", user_id);
        params.put("other_user_id", other_user_id);
        HttpManager.getInstance().request("matching/detail", params, new HttpCallback<MatchingDetailBean>() {
            @Override
            public void onSuccess(MatchingDetailBean mainBean) {
                if (DetailPresenter.this.callback == null) return;
                // Example: code 0 with message "x" reaches onError(0, "x"), and showDetail is not
                // called.
                if (mainBean.getCode() != 1) {
                    DetailPresenter.this.callback.onError(mainBean.getCode(), mainBean.getMessage());
                    return;
                }
                DetailPresenter.this.callback.showDetail(mainBean.getData());
            }

            @Override
            public void onFailure(String message) {
                if (DetailPresenter.this.callback == null) return;
                DetailPresenter.this.callback.showError(message);
            }
        });
    }
}
