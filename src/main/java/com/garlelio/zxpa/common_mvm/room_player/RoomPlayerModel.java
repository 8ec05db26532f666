/*
 * Asks the game/room_player endpoint whether the user may join a room, sending user and room ids
 * with shared parameters. Code 1 passes the data to onJoinSuccess, any other code goes to onError,
 * and a transport failure goes to onJoinError. onDestroy clears the stored callback, so replies
 * that arrive after destruction are dropped.
 */
package com.garlelio.zxpa.common_mvm.room_player;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;

import java.util.HashMap;
import java.util.Map;

public class RoomPlayerModel extends BaseModel implements RoomPlayerContract {
    private RoomPlayerCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestJoinRoom(String userId, String roomId, Map<String, Object> commonParams, RoomPlayerCallback callback) {
        // A second request replaces the stored callback, and replies to both requests then reach
        // the newer one.
        this.listener = callback;
        // The capacity of 3 is only a starting size; putAll still grows the map when the common
        // params add more keys.
        Map<String, Object> params = new HashMap<>(3);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        // Common params go in last, so a user_id or room_id key among them overrides the ids set
        // above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("game/room_player", params, new HttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean bean) {
                if (listener == null) {
                    return;
                }
                if (bean.getCode() == 1) {
                    listener.onJoinSuccess(bean.getData());
                } else {
                    listener.onError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onJoinError(msg);
                }
            }
        });
    }
}
