/*
 * Posts a room transfer to the game/transfer_room endpoint and routes the reply to the view given
 * with the request. The view is held in a field that onDestroy clears, so a reply that arrives
 * after destruction is dropped. A reply with code 1 delivers its data through onSuccess. Any other
 * code goes to the two-argument onError with the code and message, and a transport failure goes to
 * the one-argument onError.
 */
package com.garlelio.zxpa.module_game.online.transfer_ho;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class TransferPresenter extends BasePresenter implements TransferContract {

    private TransferContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void transferRoom(String userId, String roomId, String playerId,
                             Map<String, Object> commonParams, TransferContract.View2 view) {
        // Each call replaces the stored view, and the callbacks read the field when they fire, so
        // a reply goes to whichever view made the latest call.
        this.view = view;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("room_id", roomId);
        map.put("player_id", playerId);
        // Common params are added last, so a common key named user_id, room_id or player_id would
        // overwrite the value put above.
        map.putAll(commonParams);
        HttpManager.getInstance().request("game/transfer_room", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (TransferPresenter.this.view == null){
                    return;
                }
                if (dataNullBean.getCode() != 1) {
                    TransferPresenter.this.view.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    TransferPresenter.this.view.onSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (TransferPresenter.this.view != null) {
                    TransferPresenter.this.view.onError(error);
                }
            }
        });
    }
}
