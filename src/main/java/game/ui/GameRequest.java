/*
 * Wraps GameApi for callers. Each method adds the app id from LEConfig where the endpoint needs
 * it, enqueues the call and hands the answer to the caller's Callback through a CallbackAdapter.
 */
package game.ui;

import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.base.http.CallbackAdapter;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.game.http.response.GameHomeInfoBean;
import com.zh.pocket.game.http.response.GameListBean;
import com.zh.pocket.game.http.response.RecommendGameBean;

/**
 * The game hall's requests, answered to a Callback.
 */
public class GameRequest {

    /**
     * One GameApi instance per GameRequest, made when this object is built.
     */
    private final GameApi api = ApiFactory.create(GameApi.class);

    public void getHomeInfo(Callback<GameHomeInfoBean> callback) {
        // LEConfig.sAppId is read when the call is made, so it must be set before the first
        // request.
        api.getHomeInfo(LEConfig.sAppId).enqueue(new CallbackAdapter<>(callback));
    }

    public void getGameList(int categoryId, int page, Callback<GameListBean> callback) {
        api.getGameList(LEConfig.sAppId, categoryId, page).enqueue(new CallbackAdapter<>(callback));
    }

    public void getRecommendGames(String gameId, Callback<RecommendGameBean> callback) {
        api.getRecommendGames(gameId).enqueue(new CallbackAdapter<>(callback));
    }
}
