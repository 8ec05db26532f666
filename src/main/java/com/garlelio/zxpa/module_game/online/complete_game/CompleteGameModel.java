/*
 * Posts a complete-game request for a user and room to game/complete_game and passes the reply to
 * a View2 callback kept in a field. No token is added to these parameters. onDestroy nulls the
 * field, so the anonymous HttpCallback ignores replies that arrive afterwards.
 */
package com.garlelio.zxpa.module_game.online.complete_game;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class CompleteGameModel extends BaseModel implements CompleteGameContract {

    /**
     * Overwritten by each completeGame call; replies to earlier calls go to the latest callback.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void completeGame(String userId, String roomId, int isCompleteGame, Map<String, Object> params, View2 callback) {
        this.callback = callback;
        Map<String, Object> map = new HashMap<>(1);
        map.put("user_id", userId);
        map.put("room_id", roomId);
        // The int flag is stored boxed as given, with no range check.
        map.put("is_complete_game", isCompleteGame);
        // The common params are added last, so any user_id, room_id or is_complete_game keys they
        // carry replace the values above.
        map.putAll(params);
        HttpManager.getInstance().post("game/complete_game", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (CompleteGameModel.this.callback == null) {
                    return;
                }
                // Code 1 passes the data to onSuccess; any other code goes with its message to
                // onError.
                if (bean.getCode() != 1) {
                    CompleteGameModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    CompleteGameModel.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CompleteGameModel.this.callback != null) {
                    CompleteGameModel.this.callback.onFailure(message);
                }
            }
        });
    }
}
