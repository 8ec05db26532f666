/*
 * Fetches room-name suggestions six at a time from game/get_room_name. A page counter advances on
 * each call, so repeated requests return successive pages. A response with code 1 and data goes to
 * onRoomNameLoaded, any other code goes to onError, and a transport failure goes to
 * onRoomNameError.
 */
package com.garlelio.zxpa.module_game.create_room.create.roomname;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间名字Presenter
 */
public class RoomNamePresenter extends BasePresenter implements RoomNameContract {

    private RoomNameView view;

    /**
     * Next page to request, starting at 1; it is incremented as soon as a request is sent and is
     * reset to 1 when a page comes back short.
     */
    private int pageNum = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    public void loadRoomNames(Map<String, Object> params, RoomNameView view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(15);
        // params must be non-null; the caller's keys are copied first, so the page keys below
        // override them.
        map.putAll(params);
        map.put("page_size", 6);
        map.put("page_num", pageNum);
        pageNum++;
        HttpManager.getInstance().post("game/get_room_name", map, new HttpCallback<GameRoomNameBean>() {
            @Override
            public void onSuccess(GameRoomNameBean bean) {
                if (RoomNamePresenter.this.view == null) return;
                // A null bean, or a success without data, produces no callback at all.
                if (bean != null) {
                    if (bean.getCode() != 1) {
                        RoomNamePresenter.this.view.onError(bean.getCode(), bean.getMessage());
                    } else if (bean.getData() != null) {
                        RoomNamePresenter.this.view.onRoomNameLoaded(bean.getData());
                        // For example, if pages 1 and 2 each return 6 names and page 3 returns 4,
                        // pageNum is reset to 1 and the next call asks for page 1 again; a null
                        // list does not reset it.
                        if (bean.getData().getList() != null && bean.getData().getList().size() < 6) {
                            pageNum = 1;
                        }
                    }
                }

            }

            @Override
            public void onError(String errorMessage) {
                if (RoomNamePresenter.this.view != null) {
                    RoomNamePresenter.this.view.onRoomNameError(errorMessage);
                }
            }
        });
    }


}
