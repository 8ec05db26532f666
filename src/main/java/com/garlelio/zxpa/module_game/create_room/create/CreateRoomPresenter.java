/*
 * Sends a create-room request to the game/create_room endpoint and reports the outcome to a
 * callback. createRoom stores the callback, merges the caller's extra parameters with the room
 * fields and posts them. A response with code 1 goes to onSuccess with the room data, any other
 * code goes to onError with the code and message, and a transport failure goes to the string
 * onError. onDestroy clears the callback, so responses that arrive later are dropped.
 */
package com.garlelio.zxpa.module_game.create_room.create;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建房间Presenter
 */
public class CreateRoomPresenter extends BasePresenter implements CreateRoomContract {

    /**
     * Callback for the most recent request; it is replaced on every createRoom call and set to
     * null by onDestroy.
     */
    private CreateRoomContract.CreateRoomCallback view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void createRoom(String user_id, String room_type_id, String name, int room_max, int apply_mike, String room_rule, String password, Map<String, Object> extraParams, CreateRoomContract.CreateRoomCallback view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(3);
        // Extras are copied in first, so a key such as "user_id" in extraParams is overwritten by
        // the explicit argument below; a null map simply adds nothing.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        params.put("user_id", user_id);
        params.put("room_type_id", room_type_id);
        params.put("name", name);
        params.put("room_max", room_max);
        params.put("apply_mike", apply_mike);
        params.put("room_rule", room_rule);
        params.put("password", password);
        HttpManager.getInstance().post("game/create_room", params, new HttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean bean) {
                // A null view means onDestroy already ran, so the result is discarded.
                if (CreateRoomPresenter.this.view == null) return;
                if (bean.getCode() != 1) {
                    CreateRoomPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    CreateRoomPresenter.this.view.onSuccess(bean.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (CreateRoomPresenter.this.view != null) {
                    CreateRoomPresenter.this.view.onError(errorMessage);
                }
            }
        });

    }
}
