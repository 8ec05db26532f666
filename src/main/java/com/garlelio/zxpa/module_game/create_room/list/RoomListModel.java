/*
 * Sends a paged room list request for one room type and delivers the result to the callback it was
 * given. The callback is kept in a field so onDestroy can drop it, and responses that arrive after
 * that are ignored.
 */
package com.garlelio.zxpa.module_game.create_room.list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RoomListBean;

import java.util.HashMap;
import java.util.Map;

public class RoomListModel extends BaseModel implements RoomListContract {
    private RoomListContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestRoomList(String userId, String room_type_id, int page_num,
                                Map<String, Object> params, RoomListContract.View callback) {
        // Each call replaces the stored callback, so any responses still pending from earlier
        // calls also go to the latest caller.
        this.view = callback;
        Map<String,Object> map = new HashMap<>(20);
        map.put("user_id",userId);
        map.put("room_type_id",room_type_id);
        map.put("page_size",12);
        map.put("page_num",page_num);
        // Merged last, so a common parameter with the same key overrides the values above.
        map.putAll(params);

        HttpManager.getInstance().request("game/room_list", map, new HttpCallback<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean bean) {
                if (view == null) return;

                // Only code 1 counts as success; any other code goes to onError with the server's
                // code and message.
                if (bean.getCode() != 1){
                    view.onError(bean.getCode(), bean.getMessage());
                }else {
                    view.showRoomList(bean.getData());
                }
            }
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showError(error);
                }
            }
        });
    }



}
