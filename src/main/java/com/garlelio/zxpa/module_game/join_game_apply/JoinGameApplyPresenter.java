/*
 * Sends one signed request to the game/join_game_apply endpoint and hands the result to a View2
 * callback. joinGameApply merges the caller's map with the user, room and paging values, signs
 * that map and stores the sign under "token" before sending. The HTTP callback turns a code of 1
 * into onSuccess with the data and any other code into onError. The callback is kept in a field
 * that onDestroy clears, so replies that arrive after destruction are dropped.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.http.ResponseCallback;
import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class JoinGameApplyPresenter extends BasePresenter implements JoinGameApplyContract {


    /**
     * Each joinGameApply call replaces this, so only the latest caller hears a reply, including
     * replies to earlier requests.
     */
    private JoinGameApplyContract.View2 callback;


    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 获取
     */
    public void joinGameApply(String user_id, String room_id, int page_size, int page_num, Map<String, Object> map,View2 callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        // The caller's entries go in first, so user_id, room_id, page_size and page_num overwrite
        // any keys of the same name in map.
        params.putAll(map);
        params.put("user_id", user_id);
        params.put("room_id", room_id);
        params.put("page_size", page_size);
        params.put("page_num", page_num);
        // The sign covers every parameter present at this point; "token" is added afterwards, so
        // it is not part of what is signed.
        String sign = SignUtils.sign(params);
        params.put("token", sign);

        HttpManager.getInstance().request("game/join_game_apply", params, new ResponseCallback<JoinGameApplyBean>() {
            @Override
            public void onSuccess(JoinGameApplyBean bean) {
                if (JoinGameApplyPresenter.this.callback == null) return;
                if (bean.getCode() != 1) {
                    JoinGameApplyPresenter.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    JoinGameApplyPresenter.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (JoinGameApplyPresenter.this.callback != null) JoinGameApplyPresenter.this.callback.onError(message);
            }
        });
    }


}
