/*
 * Declares the game hall's POST calls, each returned as a YaCall whose form fields take their
 * names from @Filed. GameRequest enqueues the home, list and recommend calls. The start and
 * play-time calls answer with NullType, so for those only success or failure matters.
 */
package game.ui;

import com.zh.pocket.base.http.impl.NullType;
import com.zh.pocket.base.http.restful.YaCall;
import com.zh.pocket.base.http.restful.annotation.Filed;
import com.zh.pocket.base.http.restful.annotation.POST;
import com.zh.pocket.game.http.response.GameHomeInfoBean;
import com.zh.pocket.game.http.response.GameListBean;
import com.zh.pocket.game.http.response.RecommendGameBean;

/**
 * The game hall's endpoints on the SDK's server.
 */
public interface GameApi {

    /** Categories with their recommended games, and the games this device has played. */
    @POST("game/home")
    YaCall<GameHomeInfoBean> getHomeInfo(@Filed("app_id") String appId);

    /** One page (from 1, 12 games) of a category. */
    @POST("game/list")
    YaCall<GameListBean> getGameList(@Filed("app_id") String appId, @Filed("category_id") int categoryId,
                                     @Filed("page") int page);

    /**
     * Gives the games to suggest for one game id; unlike the home and list calls it sends no
     * app_id.
     */
    @POST("game/recommend")
    YaCall<RecommendGameBean> getRecommendGames(@Filed("game_id") String gameId);

    /**
     * Sends only the game id, and the NullType answer carries no data to read.
     */
    @POST("game/start")
    YaCall<NullType> startGame(@Filed("game_id") String gameId);

    /** seconds more played of this game. */
    @POST("game/play_time")
    YaCall<NullType> reportPlayTime(@Filed("app_id") String appId, @Filed("game_id") String gameId,
                                    @Filed("time") int seconds);
}
