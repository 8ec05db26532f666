/*
 * Sends the version check request and routes the answer to the last callback given. onDestroy
 * clears that callback, so answers arriving afterwards are dropped.
 */
package com.garlelio.zxpa.update;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;

import java.util.Map;

/**
 * 查询最新版本 (config/check_version, common params only).
 */
public class CheckVersionModel extends BaseModel implements CheckVersionContract {

    private CheckVersionCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void checkVersion(Map<String, Object> commonParams, CheckVersionCallback callback) {
        // Kept in a field rather than captured, so onDestroy can detach it. A second call replaces
        // the first caller's callback.
        this.listener = callback;
        HttpManager.getInstance().request("config/check_version", commonParams, new HttpCallback<CheckVersionBean>() {
            @Override
            public void onSuccess(CheckVersionBean bean) {
                if (listener == null) {
                    return;
                }
                // Code 1 is success. Any other code goes to onError with the server message, not
                // to onCheckError.
                if (bean.getCode() == 1) {
                    listener.onCheckSuccess(bean.getData());
                } else {
                    listener.onError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only transport failures reach onCheckError.
                if (listener != null) {
                    listener.onCheckError(msg);
                }
            }
        });
    }
}
