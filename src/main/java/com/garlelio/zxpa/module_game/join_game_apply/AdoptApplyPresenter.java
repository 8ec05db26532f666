/*
 * Builds and posts the signed adopt request, then passes the reply to the registered view. Server
 * code 1 counts as success, and any other code goes to the coded error callback. A transport
 * failure goes to onError.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class AdoptApplyPresenter extends BasePresenter implements AdoptApplyContract {
    private AdoptApplyContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void adopt(String user_id, String player_id, String room_id, Map<String, Object> commonParams, View2 view) {
        // The view is kept only until onDestroy clears it. A reply that arrives later is dropped
        // by the null checks below.
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", user_id);
        params.put("player_id", player_id);
        params.put("room_id", room_id);
        // The token is computed over every parameter already in the map, common ones included, and
        // is added last so it is not part of its own input.
        params.put("token", SignUtils.sign(params));
        HttpManager.getInstance().post("game/adopt_apply", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean response) {
                if (AdoptApplyPresenter.this.view == null) return;
                // Any code other than 1 is treated as an error and goes out with the server's
                // message.
                if (response.getCode() != 1) {
                    AdoptApplyPresenter.this.view.onError(response.getCode(), response.getMessage());
                } else {
                    AdoptApplyPresenter.this.view.onSuccess(response.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (AdoptApplyPresenter.this.view == null) return;
                AdoptApplyPresenter.this.view.onError(msg);
            }

        });
    }
}
