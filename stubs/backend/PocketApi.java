/*
 * Stand-in for the pocket SDK's server (an ad, game-hall and payment service that can't be had
 * here), under its own prefix "le/": the ad config and ad requests with their reports; the game
 * hall's catalogue (categories of H5 games, each page served here), the games each device played
 * and the time played; the mall's goods and orders. An order is placed unpaid and stays so (code
 * 4001) until a test's own call, payOrder, stands in for a payment that went through.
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

    /** An order that is not paid: its detail answers this code. */
    static final int ORDER_UNPAID = 4001;

    static final String MSG_UNPAID = "订单未支付";
    static final String MSG_NO_ORDER = "订单不存在";
    static final String MSG_NO_GOODS = "商品或面值不存在";
    static final String MSG_PAY = "请填写充值账号并选择支付方式";

    /** Goods categories (id, name) and the number of goods in each. */
    private static final Object[][] GOODS_CATEGORIES = {{1, "话费", 5}, {2, "视频会员", 4}, {3, "游戏点卡", 3}};

    /** Face values of every goods: name, original price, price paid. */
    private static final String[][] FACE_VALUES = {{"10元", "10", "9.8"}, {"50元", "50", "49"}, {"100元", "100", "98"}};

    private static final class Order {
        String id;
        String device;
        String goodsName;
        String faceValue;
        String payMoney;
        String account;
        String time;
        boolean paid;
    }

    private final List<Order> orders = new ArrayList<>();

    private Router router;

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
        this.router = router;
        router.add(PREFIX + "mall/categories", this::mallCategories);
        router.add(PREFIX + "mall/recommend_goods", r -> goodsPage(r, 0));
        router.add(PREFIX + "mall/category_goods", r -> goodsPage(r, r.integer("category_id", -1)));
        router.add(PREFIX + "mall/goods_info", this::goodsInfo);
        router.add(PREFIX + "mall/pay", this::pay);
        router.add(PREFIX + "mall/order_detail", this::orderDetail);
        router.add(PREFIX + "mall/order_records", this::orderRecords);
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

    /** [app_id] CategoryVO {list:[{id, name, img_url}]}. */
    private Reply mallCategories(Request r) {
        JsonArray list = new JsonArray();
        for (Object[] category : GOODS_CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) category[0]);
            o.addProperty("name", (String) category[1]);
            o.addProperty("img_url", "");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The goods of a category (0: all, as recommended), each {id, name, img_url}. */
    private static List<JsonObject> goods(int categoryId) {
        List<JsonObject> goods = new ArrayList<>();
        for (Object[] category : GOODS_CATEGORIES) {
            if (categoryId == 0 || categoryId == (int) category[0]) {
                for (int n = 1; n <= (int) category[2]; n++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", "m" + category[0] + "_" + n);
                    o.addProperty("name", category[1] + "充值" + n);
                    o.addProperty("img_url", "");
                    goods.add(o);
                }
            }
        }
        return goods;
    }

    private static JsonObject goodsById(String id) {
        for (JsonObject o : goods(0)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** [app_id, (category_id,) page_num, page_size] GoodsVO {list:[..]}. */
    private Reply goodsPage(Request r, int categoryId) {
        return Reply.ok(page(goods(categoryId), r, 10));
    }

    /**
     * [app_id, goods_id] GoodsInfoVO {goods_id, goods_name, account_lable, account_hint, remarks,
     * face_values:[{id, name, original_price, payment_price, discount_price, coupon_price,
     * reward_desc}]}.
     */
    private Reply goodsInfo(Request r) {
        String id = r.str("goods_id");
        JsonObject goods = goodsById(id);
        if (goods == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        JsonArray faceValues = new JsonArray();
        for (int i = 0; i < FACE_VALUES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id + "_" + i);
            o.addProperty("name", FACE_VALUES[i][0]);
            o.addProperty("original_price", FACE_VALUES[i][1]);
            o.addProperty("payment_price", FACE_VALUES[i][2]);
            o.addProperty("discount_price", "原价" + FACE_VALUES[i][1] + "元");
            o.addProperty("coupon_price", "");
            o.addProperty("reward_desc", "");
            faceValues.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("goods_id", id);
        data.addProperty("goods_name", goods.get("name").getAsString());
        data.addProperty("account_lable", "充值账号");
        data.addProperty("account_hint", "请输入充值账号");
        data.addProperty("remarks", "");
        data.add("face_values", faceValues);
        return Reply.ok(data);
    }

    /**
     * [app_id, good_id, face_values_id, account, pay_way weixin|alipay, identification_id]
     * PayInfoVO {pay_url}: places an unpaid order; its pay page tells the app through window.LEPay
     * when the user says the payment is done (paySuccess) or gives up (payCancel).
     */
    private Reply pay(Request r) {
        String goodsId = r.str("good_id");
        JsonObject goods = goodsById(goodsId);
        String faceValueId = r.str("face_values_id");
        int face;
        try {
            face = faceValueId.startsWith(goodsId + "_") ? Integer.parseInt(faceValueId.substring(goodsId.length() + 1)) : -1;
        } catch (NumberFormatException e) {
            face = -1;
        }
        if (goods == null || face < 0 || face >= FACE_VALUES.length) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        String payWay = r.str("pay_way");
        if (r.str("account").trim().isEmpty() || !(payWay.equals("weixin") || payWay.equals("alipay"))) {
            return Reply.refuse(Codes.FAILED, MSG_PAY);
        }
        Order order = new Order();
        order.id = "o" + (orders.size() + 1);
        order.device = r.str("identification_id");
        order.goodsName = goods.get("name").getAsString();
        order.faceValue = FACE_VALUES[face][0];
        order.payMoney = FACE_VALUES[face][2];
        order.account = r.str("account").trim();
        order.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        orders.add(order);
        String params = "{goods_id:'" + goodsId + "',face_values_id:'" + faceValueId + "',order_id:'" + order.id + "'}";
        router.addPage(PREFIX + "mall/pay_page/" + order.id, "<html><body><h1>" + order.goodsName + " "
                + order.faceValue + "</h1><p>应付 " + order.payMoney + " 元（" + payWay + "）</p>"
                + "<button onclick=\"LEPay.paySuccess(JSON.stringify(" + params + "))\">已完成支付</button>"
                + "<button onclick=\"LEPay.payCancel('')\">取消</button></body></html>");
        JsonObject data = new JsonObject();
        data.addProperty("pay_url", r.baseUrl + PREFIX + "mall/pay_page/" + order.id);
        return Reply.ok(data);
    }

    private Order order(Request r) {
        for (Order order : orders) {
            if (order.id.equals(r.str("order_id")) && order.device.equals(r.str("identification_id"))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject orderData(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.id);
        o.addProperty("order_num", "LE" + order.id.substring(1));
        o.addProperty("goods_name", order.goodsName);
        o.addProperty("face_value", order.faceValue);
        o.addProperty("pay_money", order.payMoney);
        o.addProperty("recharge_account", order.account);
        o.addProperty("recharge_state", "complete");
        o.addProperty("order_time", order.time);
        o.addProperty("coupon_price", "");
        o.addProperty("reward_desc", "");
        return o;
    }

    /** [app_id, identification_id, order_id] OrderDetailVO of this device's order; 4001 while unpaid. */
    private Reply orderDetail(Request r) {
        Order order = order(r);
        if (order == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ORDER);
        }
        if (!order.paid) {
            return Reply.refuse(ORDER_UNPAID, MSG_UNPAID);
        }
        return Reply.ok(orderData(order));
    }

    /** [app_id, identification_id, page_num, page_size] OrderRecordsVO: this device's paid orders, the last first. */
    private Reply orderRecords(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).paid && orders.get(i).device.equals(r.str("identification_id"))) {
                list.add(orderData(orders.get(i)));
            }
        }
        return Reply.ok(page(list, r, 10));
    }

    /** Stands in for a payment of this order that went through (only a test calls it). */
    public void payOrder(String orderId) {
        synchronized (store) {
            for (Order order : orders) {
                if (order.id.equals(orderId)) {
                    order.paid = true;
                }
            }
        }
    }

    /** The ad reports received, in order, each as "kind:request_token" (kind: exposure, click, ...). */
    public List<String> adReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
