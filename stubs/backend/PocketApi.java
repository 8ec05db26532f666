/*
 * Stand-in for the pocket SDK's server (an ad, game-hall and payment service that can't be had
 * here), under its own prefix "le/": the ad config and ad requests with their reports; the game
 * hall's catalogue (categories of H5 games, each page served here), the games each device played
 * and the time played.
 * The SDK sends form posts, answered {"code":1,"message":"..","data":..} like the app's server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PocketApi extends Api {

    /** The prefix of the SDK's urls: its base url is the server's url() + PREFIX. */
    public static final String PREFIX = "le/";

    static final String MSG_NO_ADSENSE = "广告位不存在";

    /** Ad types: 1 splash, 2 fullscreen video, 3 reward video, 4 native, 5 banner, 6 interstitial. */
    private static final int[][] ADSENSES = {{1, 0}, {2, 0}, {3, 0}, {4, 9}, {4, 14}, {5, 0}, {6, 0}};

    private static final String SERVICE_TYPE = "ad";

    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private int requests;

    /** Game categories (id, name) and the number of games in each. */
    private static final Object[][] CATEGORIES = {{1, "休闲", 14}, {2, "益智", 3}, {3, "动作", 2}};

    /** A page of a category's games. */
    private static final int GAMES_PER_PAGE = 12;

    private static final String MSG_NO_GAME = "游戏不存在";

    /** The games each device (device_id) played, the last first. */
    private final Map<String, List<String>> played = new HashMap<>();

    private final Map<String, Integer> playSeconds = new HashMap<>();

    PocketApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add(PREFIX + "ad/config", this::adConfig);
        router.add(PREFIX + "ad/info", this::adInfo);
        for (String report : new String[]{"exposure", "click", "reward_video_play_complete",
                "full_screen_video_play_complete", "error_report"}) {
            router.add(PREFIX + "ad/" + report, r -> report(report, r));
        }
        router.add(PREFIX + "game/home", this::gameHome);
        router.add(PREFIX + "game/list", this::gameList);
        router.add(PREFIX + "game/recommend", this::recommendGames);
        router.add(PREFIX + "game/start", this::startGame);
        router.add(PREFIX + "game/play_time", this::playTime);
        for (Object[] category : CATEGORIES) {
            for (int n = 1; n <= (int) category[2]; n++) {
                String id = gameId((int) category[0], n);
                router.addPage(PREFIX + "game/page/" + id, "<html><body><h1>" + gameName(id)
                        + "</h1><button onclick='window.LEGame.jsToAndroid(JSON.stringify({event:\"show_ad\",value:\"5\"}))'>"
                        + "看广告</button></body></html>");
            }
        }
    }

    /** The SDK's form body as parameters. */
    static JsonObject form(byte[] body) {
        JsonObject params = new JsonObject();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The SDK's id of an ad position: "le_" + type (+ "_" + native type). */
    private static String adsenseId(String network, int[] adsense) {
        return network + "_" + adsense[0] + (adsense[1] == 0 ? "" : "_" + adsense[1]);
    }

    private static JsonArray adsenses(String network) {
        JsonArray list = new JsonArray();
        for (int[] adsense : ADSENSES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", adsenseId(network, adsense));
            o.addProperty("type", adsense[0]);
            o.addProperty("native_ad_type", adsense[1]);
            o.addProperty("service_type", SERVICE_TYPE);
            list.add(o);
        }
        return list;
    }

    /**
     * [app_id] ADConfigBean: the SDK's ad positions and, for each network (source 1 广点通,
     * 2 穿山甲), its app id and its ids of those positions.
     */
    private Reply adConfig(Request r) {
        JsonArray sources = new JsonArray();
        String[] networks = {"gdt", "tt"};
        for (int i = 0; i < networks.length; i++) {
            JsonObject source = new JsonObject();
            source.addProperty("source", i + 1);
            source.addProperty("app_id", networks[i] + "_" + r.str("app_id"));
            source.add("adsense", adsenses(networks[i]));
            sources.add(source);
        }
        JsonObject data = new JsonObject();
        data.addProperty("launch_interval_time", 30);
        data.add("source_list", sources);
        data.add("adsense_list", adsenses("le"));
        return Reply.ok(data);
    }

    /**
     * [adsense_id, channel, source] ADInfoBean {source, request_token}: the networks take turns,
     * the one after the source that served this position last (-1: none yet, 广点通 first).
     */
    private Reply adInfo(Request r) {
        boolean known = false;
        for (int[] adsense : ADSENSES) {
            known |= adsenseId("le", adsense).equals(r.str("adsense_id"));
        }
        if (!known) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ADSENSE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("source", r.integer("source", -1) == 1 ? 2 : 1);
        data.addProperty("request_token", "rt" + (++requests));
        return Reply.ok(data);
    }

    private Reply report(String kind, Request r) {
        reports.add(kind + ":" + r.str("request_token"));
        return Reply.ok();
    }

    private static String gameId(int category, int n) {
        return "g" + category + "_" + n;
    }

    private static String gameName(String id) {
        return CATEGORIES[id.charAt(1) - '1'][1] + "游戏" + id.substring(id.indexOf('_') + 1);
    }

    private static JsonObject game(Request r, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", gameName(id));
        o.addProperty("img_url", "");
        o.addProperty("link", r.baseUrl + PREFIX + "game/page/" + id);
        return o;
    }

    private static boolean isGame(String id) {
        for (Object[] category : CATEGORIES) {
            for (int n = 1; n <= (int) category[2]; n++) {
                if (gameId((int) category[0], n).equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * [app_id] GameHomeInfoBean {categories:[{id, name, img_url, recommend_game:[first 4 games]}],
     * play_game:[the games this device (device_id) played, the last first]}.
     */
    private Reply gameHome(Request r) {
        JsonArray categories = new JsonArray();
        for (Object[] category : CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) category[0]);
            o.addProperty("name", (String) category[1]);
            o.addProperty("img_url", "");
            JsonArray games = new JsonArray();
            for (int n = 1; n <= Math.min(4, (int) category[2]); n++) {
                games.add(game(r, gameId((int) category[0], n)));
            }
            o.add("recommend_game", games);
            categories.add(o);
        }
        JsonArray playGames = new JsonArray();
        for (String id : played.getOrDefault(r.str("device_id"), Collections.<String>emptyList())) {
            playGames.add(game(r, id));
        }
        JsonObject data = new JsonObject();
        data.add("categories", categories);
        data.add("play_game", playGames);
        return Reply.ok(data);
    }

    /** [app_id, category_id, page from 1] GameListBean {list:[12 games a page]}. */
    private Reply gameList(Request r) {
        List<JsonObject> games = new ArrayList<>();
        for (Object[] category : CATEGORIES) {
            if ((int) category[0] == r.integer("category_id", 0)) {
                for (int n = 1; n <= (int) category[2]; n++) {
                    games.add(game(r, gameId((int) category[0], n)));
                }
            }
        }
        JsonArray list = new JsonArray();
        int from = (Math.max(1, r.integer("page", 1)) - 1) * GAMES_PER_PAGE;
        for (int i = from; i < games.size() && i < from + GAMES_PER_PAGE; i++) {
            list.add(games.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** [game_id] RecommendGameBean {list:[other games of its category, up to 4]}. */
    private Reply recommendGames(Request r) {
        String id = r.str("game_id");
        if (!isGame(id)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GAME);
        }
        JsonArray list = new JsonArray();
        Object[] category = CATEGORIES[id.charAt(1) - '1'];
        for (int n = 1; n <= (int) category[2] && list.size() < 4; n++) {
            if (!gameId((int) category[0], n).equals(id)) {
                list.add(game(r, gameId((int) category[0], n)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** [game_id] the device (device_id) plays this game: it heads its played list. */
    private Reply startGame(Request r) {
        String id = r.str("game_id");
        if (!isGame(id)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GAME);
        }
        List<String> games = played.computeIfAbsent(r.str("device_id"), k -> new ArrayList<>());
        games.remove(id);
        games.add(0, id);
        return Reply.ok();
    }

    /** [app_id, game_id, time] seconds more played. */
    private Reply playTime(Request r) {
        String id = r.str("game_id");
        if (!isGame(id)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GAME);
        }
        playSeconds.merge(id, r.integer("time", 0), Integer::sum);
        return Reply.ok();
    }

    /** The seconds reported played of this game. */
    public int playSeconds(String gameId) {
        synchronized (store) {
            return playSeconds.getOrDefault(gameId, 0);
        }
    }

    /** The ad reports received, in order, each as "kind:request_token" (kind: exposure, click, ...). */
    public List<String> adReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
