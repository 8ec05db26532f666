/*
 * Posts a request for a user to quit a room to "game/quit_game" and adds a token signed over the
 * request parameters. The reply is routed to a QuitGameView: code 1 goes to onQuitSuccess, any
 * other code goes to onError, and a transport failure goes to onQuitError.
 */
package com.garlelio.zxpa.module_game.online.quit_game;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 退出游戏
 */

public class QuitGameModel extends BaseModel implements QuitGameContract {

    /**
     * The callbacks read this field when the reply arrives, so onDestroy clearing it drops late
     * replies.
     */
    private QuitGameView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void quitGame(String userId, String roomId, Map<String, Object> commonParams, QuitGameView view) {
        this.view = view;
        // 数据
        Map<String, Object> params = new HashMap<>(25);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        // Signing comes after every other put, so the map handed to SignUtils.sign already holds
        // the common parameters, user_id and room_id; a key added after this line would not be in
        // it.
        params.put("token", SignUtils.sign(params));

        HttpManager.getInstance().post("game/quit_game", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean info) {
                if (QuitGameModel.this.view == null) {
                    return;
                }
                if (info.getCode() != 1) {
                    QuitGameModel.this.view.onError(info.getCode(), info.getMessage());
                } else {
                    QuitGameModel.this.view.onQuitSuccess(info.getData());
                }
            }

            @Override
            public void onFailure(final String msg) {
                if (QuitGameModel.this.view != null) {
                    QuitGameModel.this.view.onQuitError(msg);
                }
            }
        });
    }
}
