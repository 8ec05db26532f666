/*
 * Posts a complete-punishment request for a user to game/complete_punishment and passes the reply
 * to a View2 callback held in a field. Unlike the join and barrage requests, no token is added to
 * the parameters. onDestroy clears the field, so the anonymous HttpCallback drops replies that
 * arrive afterwards.
 */
package com.garlelio.zxpa.module_game.online.complete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class CompletePunishModel extends BaseModel implements CompletePunishContract {

    /**
     * Only the most recent caller's callback is kept, so overlapping requests all report to it.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void completePunish(String userId, Map<String, Object> params, View2 callback) {
        this.callback = callback;
        Map<String, Object> map = new HashMap<>(1);
        // user_id goes in before the common params, so a user_id key in params would replace this
        // value.
        map.put("user_id", userId);
        map.putAll(params);
        HttpManager.getInstance().post("game/complete_punishment", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (CompletePunishModel.this.callback == null) {
                    return;
                }
                // Code 1 delivers the data to onSuccess; any other code is passed with its message
                // to onError.
                if (bean.getCode() != 1) {
                    CompletePunishModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    CompletePunishModel.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CompletePunishModel.this.callback != null) {
                    CompletePunishModel.this.callback.onFailure(message);
                }
            }
        });
    }
}
