/*
 * Asks the server to start the game in a room for a user and routes the reply to a StartGameView.
 * No token is added. The common parameters are merged last, so they override user_id or room_id if
 * the names clash. onDestroy clears the view, so a reply that arrives after teardown is dropped.
 */
package com.garlelio.zxpa.module_game.online.start;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class StartGameModel extends BaseModel implements StartGameContract {

    /**
     * Only the latest caller is kept; each requestStart overwrites it.
     */
    private StartGameContract.StartGameView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestStart(String userId, String roomId, Map<String, Object> common, StartGameContract.StartGameView v) {
        this.view = v;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        // Merged after the specific keys, so common values win on a name clash.
        params.putAll(common);

        HttpManager.getInstance().request("game/start", params, new HttpCallback<DataNullBean>() {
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
                if (view != null)
                    view.showError(err);
            }
        });
    }
}
