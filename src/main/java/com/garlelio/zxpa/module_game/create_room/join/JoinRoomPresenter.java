/*
 * Posts a join request to game/join_room and routes the response to a callback. Code 1 gives
 * onJoined with the room data, any other code gives onError with the code and message, and a
 * transport failure gives onJoinError. The callback is held in a field that onDestroy clears,
 * after which responses are dropped.
 */
package com.garlelio.zxpa.module_game.create_room.join;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入房间Presenter
 */
public class JoinRoomPresenter extends BasePresenter implements JoinRoomContract {

    private JoinRoomContract.JoinRoomView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void joinRoom(String user_id, String room_id, String password, Map<String, Object> extraParams, JoinRoomContract.JoinRoomView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(3);
        params.put("user_id", user_id);
        params.put("room_id", room_id);
        params.put("password", password);
        // Extras are merged last, so a "user_id", "room_id" or "password" key in them replaces the
        // explicit argument; unlike in CreateRoomPresenter, extraParams must be non-null.
        params.putAll(extraParams);
        HttpManager.getInstance().post("game/join_room", params, new HttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean bean) {
                if (JoinRoomPresenter.this.view == null) return;
                if (bean.getCode() != 1) {
                    JoinRoomPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    JoinRoomPresenter.this.view.onJoined(bean.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (JoinRoomPresenter.this.view != null) {
                    JoinRoomPresenter.this.view.onJoinError(errorMessage);
                }
            }
        });

    }
}
