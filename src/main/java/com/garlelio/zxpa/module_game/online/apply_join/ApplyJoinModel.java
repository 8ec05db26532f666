/*
 * Posts a signed apply-join request for one user and room to game/apply_join_game and routes the
 * reply to a View2 callback. applyJoin stores the callback in a field that the anonymous
 * HttpCallback reads when the reply arrives, so clearing it in onDestroy makes later replies get
 * dropped.
 */
package com.garlelio.zxpa.module_game.online.apply_join;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyJoinModel extends BaseModel implements ApplyJoinContract {

    /**
     * Only the latest caller is kept: if applyJoin runs twice before the first reply, both replies
     * reach the second callback.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void applyJoin(String userId, String roomId, Map<String, Object> params, View2 callback) {
        this.callback = callback;
        // The capacity is only a sizing hint; the map grows as entries are added.
        Map<String, Object> map = new HashMap<>(25);
        // Common params go in first so the user_id and room_id put below replace any same keys
        // they carry.
        map.putAll(params);
        map.put("user_id", userId);
        map.put("room_id", roomId);
        // The signature is computed over every entry added so far; token is added after signing,
        // so it is not part of what was signed.
        map.put("token", SignUtils.sign(map));
        HttpManager.getInstance().post("game/apply_join_game", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (ApplyJoinModel.this.callback == null) {
                    return;
                }
                // Code 1 is success; any other code, for example 0, goes with the server message
                // to onError.
                if (bean.getCode() != 1) {
                    ApplyJoinModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    ApplyJoinModel.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (ApplyJoinModel.this.callback != null) {
                    ApplyJoinModel.this.callback.onFailure(message);
                }
            }
        });
    }
}
