/*
 * Sends the game/quit_room request for a user and a room, and routes the response to a
 * QuitRoomView held in a field. Both callbacks read that field, and onDestroy sets it to null, so
 * a response that arrives later is dropped. Code 1 counts as success, any other code goes to
 * onError with the server message, and transport failures go to onQuitFailed.
 */
package com.garlelio.zxpa.common_mvm.quit_room;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class QuitRoomPresenter extends BasePresenter implements QuitRoomContract {


    /**
     * Overwritten by every quitRoom call, so responses always reach the most recent view.
     */
    private QuitRoomView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 退出房间
     *
     * @param roomId 房间ID
     *
     */
    public void quitRoom(String userId,
                          String roomId,
                          Map<String, Object> baseMap, QuitRoomView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        // The common parameters go in last, so a key of the same name in baseMap replaces the
        // user_id or room_id set above.
        params.putAll(baseMap);

        HttpManager.getInstance()
                .request("game/quit_room", params, new HttpCallback<DataNullBean>() {
                    @Override
                    public void onSuccess(DataNullBean bean) {
                        if (QuitRoomPresenter.this.view == null) {
                            return;
                        }
                        // For example, a response with code 0 calls onError(0, message), and
                        // onQuitSuccess is not called.
                        if (bean.getCode() != 1) {
                            QuitRoomPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                        } else {
                            QuitRoomPresenter.this.view.onQuitSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (QuitRoomPresenter.this.view != null) {
                            QuitRoomPresenter.this.view.onQuitFailed(e);
                        }

                    }
                });
    }
}
