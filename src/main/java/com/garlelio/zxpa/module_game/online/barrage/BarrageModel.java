/*
 * Posts a signed barrage message for a user and room to game/send_barrage and delivers the reply
 * to a View2 callback. The callback sits in a field read by the anonymous HttpCallback, and
 * onDestroy nulls it so replies arriving after teardown are ignored.
 */
package com.garlelio.zxpa.module_game.online.barrage;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class BarrageModel extends BaseModel implements BarrageContract {

    /**
     * Replaced on every sendBarrage call, so an earlier request's reply is delivered to whichever
     * callback was stored last.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void sendBarrage(String userId, String roomId, String content, Map<String, Object> params, View2 callback) {
        this.callback = callback;
        // Capacity 5 is a hint only; with the common params plus four entries the map simply
        // grows.
        Map<String, Object> map = new HashMap<>(5);
        // Common params are added first, so user_id, room_id and content below override any same
        // keys.
        map.putAll(params);
        map.put("user_id", userId);
        map.put("room_id", roomId);
        map.put("content", content);
        // token is computed over user_id, room_id, content and the common params, then added, so
        // it is not included in its own signature.
        map.put("token", SignUtils.sign(map));

        HttpManager.getInstance().post("game/send_barrage", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (BarrageModel.this.callback == null) {
                    return;
                }
                // Any code other than 1 goes to onError with the server message; only code 1
                // delivers the data.
                if (bean.getCode() != 1) {
                    BarrageModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    BarrageModel.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (BarrageModel.this.callback != null) {
                    BarrageModel.this.callback.onFailure(message);
                }
            }
        });

    }
}
