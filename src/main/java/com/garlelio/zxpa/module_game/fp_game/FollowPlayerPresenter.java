/*
 * Builds the signed request for one page of follow-player games and routes the reply to a
 * FollowPlayerView. The callback is stored in a field and cleared in onDestroy, so replies
 * arriving after that are dropped. A reply code of 1 means success and passes the data on. Any
 * other code goes to onError with the code and message, and transport failures go to onError with
 * the failure text.
 */
package com.garlelio.zxpa.module_game.fp_game;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description：请求の处理操作
 */

public class FollowPlayerPresenter extends BasePresenter implements FollowPlayerContract {
    private FollowPlayerView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    /**
     * 加载关注玩家的游戏列表
     */
    public void fetchFollowPlayerGames(String uid, int size, int page, Map<String, Object> commonParams, FollowPlayerView viewCallback) {

        this.view = viewCallback;

        Map<String, Object> map = new HashMap<>(5);
        map.putAll(commonParams);
        map.put("user_id", uid);
        map.put("page_size", size);
        map.put("page_num", page);
        // Signed last, after all other entries, so the signature covers the common params and
        // paging fields but not the token itself.
        map.put("token", SignUtils.sign(map));
        HttpManager.getInstance().request("game/follow_player_game", map, new HttpCallback<FollowPlayerGameBean>() {
            @Override
            public void onSuccess(FollowPlayerGameBean result) {
                if (view == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    view.onError(result.getCode(), result.getMessage());
                    return;
                }
                view.onDataLoaded(result.getData());
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        });
    }

}
