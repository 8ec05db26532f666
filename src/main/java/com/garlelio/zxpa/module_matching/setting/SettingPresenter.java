/*
 * Fetches a user's matching settings from the matching/info endpoint and forwards the outcome to a
 * SettingView. requestMatchingInfo stores the view, onDestroy clears it, and each callback checks
 * it first, so responses that arrive after destruction are dropped.
 */
package com.garlelio.zxpa.module_matching.setting;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter implements SettingContract {
    private SettingView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestMatchingInfo(String userId, Map<String, Object> map, final SettingView view) {
        this.view = view;

        // The caller's entries are copied first, so user_id always ends up as the given userId
        // even when the map already held one.
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(map);
        params.put("user_id", userId);

        HttpManager.getInstance().request("matching/info", params, new HttpCallback<MatchingInfoBean>() {
            @Override
            public void onSuccess(MatchingInfoBean object) {
                if (SettingPresenter.this.view == null) {
                    return;
                }

                // Code 1 means success; any other code goes to the code-and-message error
                // callback, while transport failures use the string-only one.
                if (object.getCode() != 1) {
                    SettingPresenter.this.view.onError(object.getCode(), object.getMessage());
                } else {
                    SettingPresenter.this.view.onMatchingInfoLoaded(object.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (SettingPresenter.this.view != null) {
                    SettingPresenter.this.view.onError(msg);
                }
            }
        });
    }
}
