/*
 * Posts a kick request for a player in a room to "game/kick_player" and routes the reply to a
 * KickView. Code 1 goes to onKickSuccess, any other code goes to onError, and a transport failure
 * goes to onKickError.
 */
package com.garlelio.zxpa.module_game.online.kick;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 踢人
 */

public class KickModel extends BaseModel implements KickContract {

    /**
     * The callbacks read this field when the reply arrives, so onDestroy clearing it drops late
     * replies.
     */
    private KickView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void kickPlayer(String userId, String roomId, String playerId, Map<String, Object> commonParams, KickView view) {
        this.view = view;
        // 数据
        Map<String, Object> params = new HashMap<>(24);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("player_id", playerId);
        // The common parameters go in after the request's own keys, so a user_id, room_id or
        // player_id in the common map overwrites the value set above.
        params.putAll(commonParams);

        HttpManager.getInstance().post("game/kick_player", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean info) {
                if (KickModel.this.view == null) {
                    return;
                }
                if (info.getCode() != 1) {
                    KickModel.this.view.onError(info.getCode(), info.getMessage());
                } else {
                    KickModel.this.view.onKickSuccess(info.getData());
                }
            }

            @Override
            public void onFailure(final String msg) {
                if (KickModel.this.view != null) {
                    KickModel.this.view.onKickError(msg);
                }
            }
        });
    }
}
