/*
 * Posts edited room settings to game/set_room_info and reports the result to a callback.
 * setRoomInfo merges the common extra parameters with the room fields, adds a "token" computed by
 * SignUtils.sign over the map it has built, and then posts. Code 1 yields onRoomInfoUpdated, any
 * other code yields onError, and a transport failure yields onRoomInfoUpdateError. onDestroy
 * clears the callback, so responses that arrive later are ignored.
 */
package com.garlelio.zxpa.module_game.create_room.edit;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间编辑修改Presenter
 */
public class EditRoomInfoPresenter extends BasePresenter implements EditRoomInfoContract {

    private EditRoomInfoView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    public void setRoomInfo(String user_id, String room_id, String room_type_id, String room_name, int apply_mike, String room_rule,
                            String password, Map<String, Object> extraParams, EditRoomInfoView view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(5);
        // extraParams must be non-null here; its keys are overwritten by any room field below that
        // uses the same name.
        map.putAll(extraParams);
        map.put("user_id", user_id);
        map.put("room_id", room_id);
        map.put("room_type_id", room_type_id);
        map.put("name", room_name);
        map.put("apply_mike", apply_mike);
        map.put("room_rule", room_rule);
        map.put("password", password);
        // sign receives the map as it stands at this point, so any field added after this line
        // would not be part of what it signed.
        map.put("token", SignUtils.sign(map));
        HttpManager.getInstance().post("game/set_room_info", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (EditRoomInfoPresenter.this.view == null) return;
                if (bean.getCode() != 1) {
                    EditRoomInfoPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    EditRoomInfoPresenter.this.view.onRoomInfoUpdated(bean.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (EditRoomInfoPresenter.this.view != null) {
                    EditRoomInfoPresenter.this.view.onRoomInfoUpdateError(errorMessage);
                }
            }
        });
    }


}
