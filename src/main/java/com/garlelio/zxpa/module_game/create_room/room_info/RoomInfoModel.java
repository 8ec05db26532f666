/*
 * Fetches one room's details with a signed request and reports back through the callback held in
 * view. onDestroy clears that callback, so later responses are dropped.
 */
package com.garlelio.zxpa.module_game.create_room.room_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class RoomInfoModel extends BaseModel implements RoomInfoContract {
    private RoomInfoContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestRoomInfo(String userId, String room_id,
                                Map<String, Object> params, RoomInfoContract.View callback) {
        this.view = callback;
        Map<String,Object> map = new HashMap<>(5);
        // Common params go in first, so user_id and room_id below override any entries with the
        // same keys.
        map.putAll(params);
        map.put("user_id",userId);
        map.put("room_id",room_id);
        // Signed after every other entry is in place, so the token covers them but not itself; any
        // key added after this line would fall outside the signature.
        map.put("token", SignUtils.sign(map));

        HttpManager.getInstance().request("game/room_info", map, new HttpCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean bean) {
                if (view == null) return;

                // Any code other than 1 is passed on with its message instead of the data.
                if (bean.getCode() != 1){
                    view.onError(bean.getCode(), bean.getMessage());
                }else {
                    view.showRoomInfo(bean.getData());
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
