/*
 * Requests the list of room types, passing has_all through unchanged, and routes the reply to the
 * stored callback. onDestroy clears that callback, so replies after teardown are ignored.
 */
package com.garlelio.zxpa.module_game.create_room.room_type_list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;

import java.util.HashMap;
import java.util.Map;

public class RoomTypeListModel extends BaseModel implements RoomTypeListContract {
    /**
     * View here is RoomTypeListContract.View, inherited as a member type because this class
     * implements the contract.
     */
    private View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    public void requestRoomTypes(String userId, int has_all,Map<String, Object> params, View callback) {
        this.view = callback;

        Map<String,Object> map = new HashMap<>(20);
        map.put("user_id",userId);
        map.put("has_all",has_all);
        // Merged last, so a common param overrides user_id or has_all if the keys match.
        map.putAll(params);

        HttpManager.getInstance().request("game/room_type_list", map,new HttpCallback<RoomTypeListBean>() {
            @Override
            public void onSuccess(RoomTypeListBean bean) {
                if (view == null) return;

                if (bean.getCode() != 1){
                    view.onError(bean.getCode(), bean.getMessage());
                }else {
                    view.showRoomTypes(bean.getData());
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
