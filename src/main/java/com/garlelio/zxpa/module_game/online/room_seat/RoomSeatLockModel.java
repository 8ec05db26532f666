/*
 * Sends a seat-lock request for one user, room and seat index, and routes the reply to a LockView.
 * Shared common parameters are merged first and then signed into a token. The view is kept in a
 * field that onDestroy clears, so replies that arrive after teardown are dropped.
 */
package com.garlelio.zxpa.module_game.online.room_seat;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class RoomSeatLockModel extends BaseModel implements RoomSeatLockContract {

    /**
     * Holds the most recent caller only: each requestLock overwrites it, so every reply still in
     * flight goes to the latest view.
     */
    private LockView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestLock(String userId, String roomId, int index, Map<String, Object> common, final LockView v) {
        // Stored before the request goes out, so the callback below can find it when the reply
        // arrives.
        this.view = v;

        Map<String, Object> params = new HashMap<>(25);
        // Common entries go in first, so user_id, room_id and index override any common key with
        // the same name.
        params.putAll(common);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("index", index);
        // SignUtils.sign reads the map as filled so far, so this put must stay last; an entry
        // added after it would not feed into the token.
        params.put("token", SignUtils.sign(params));

        HttpManager.getInstance().request("game/room_seat_lock", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean data) {
                // After onDestroy the field is null and the reply is ignored.
                if (view == null)
                    return;
                // Code 1 is success; any other code goes to onError with the server's code and
                // message.
                if (data.getCode() == 1)
                    view.onSuccess(data.getData());
                else
                    view.onError(data.getCode(), data.getMessage());
            }

            @Override
            public void onFailure(String err) {
                // Transport failures carry only a message, so they go to showError instead of
                // onError.
                if (view != null)
                    view.showError(err);
            }
        });
    }
}
