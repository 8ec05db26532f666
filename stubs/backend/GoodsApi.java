/*
 * Stand-in for the app's backend (the real server can't be had here): the goods shop, goods/* and
 * the user's exchanges and head hangers (user/my_exchange, user/exchange_details,
 * user/use_photo_frame). Head hangers are exchanged for beans (VIP ones only by VIP users), goods
 * are bought with diamonds; every price is checked and paid from the user's balance here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Serves the shop routes from a catalogue fixed in the constructor, keeping exchanges, owned
 * hangers and generated pictures in memory only for the life of the object. Every handler first
 * resolves the caller and refuses with the login message when there is none; a successful exchange
 * or purchase changes the user's bean or diamond balance in place and appends an Exchange with the
 * next numeric id. Each goods' picture is drawn once as a 96-pixel PNG, stored through
 * store.addUpload and reused; that same URL is what a worn frame is compared against. The diamond
 * history is rebuilt on every call by walking records newest first and undoing each amount from
 * the current balance: a user at 200 whose newest record spent 120 sees 200 on it and 320 on the
 * one before.
 */
final class GoodsApi extends Api {

    static final String MSG_NO_GOODS = "商品不存在";
    static final String MSG_NOT_EXCHANGEABLE = "该商品不能兑换";
    static final String MSG_EXCHANGED = "已兑换过该商品";
    static final String MSG_NEED_VIP = "开通会员才能兑换该商品";
    static final String MSG_BEANS = "豆子不足";
    static final String MSG_SKU = "请选择分类";
    static final String MSG_NUM = "请选择数量";
    static final String MSG_DELIVERY = "请填写收货信息";
    static final String MSG_DIAMONDS = "钻石不足，请充值";
    static final String MSG_NOT_OWNED = "还没有该头像挂件";
    static final String MSG_NO_EXCHANGE = "兑换记录不存在";

    /** goods_type of goods/details: a hanger for beans, a VIP-only hanger for beans, goods for diamonds. */
    static final String ORDINARY = "ordinary";
    static final String VIP = "vip";
    static final String GOODS = "goods";

    private static final int PAGE_SIZE = 10;
    /** How many of each kind the mall home (goods/list "all") shows. */
    private static final int HOME_SIZE = 4;

    /** A hanger (the picture also serves as the frame worn) or a goods with its kinds. */
    static final class Goods {
        final String id;
        final String type;
        final String name;
        /** In beans for hangers; the lowest kind's price in diamonds for goods. */
        final int price;
        final String limit;
        final String introduce;
        final List<Sku> skus = new ArrayList<>();

        Goods(String id, String type, String name, int price, String limit, String introduce) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.price = price;
            this.limit = limit;
            this.introduce = introduce;
        }
    }

    static final class Sku {
        final String id;
        final String name;
        /** Diamonds for one. */
        final int price;

        Sku(String id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    /** One exchange or purchase; type "bean" (a hanger) or "diamond" (goods with delivery). */
    static final class Exchange {
        final String id;
        final String userId;
        final Goods goods;
        final String type;
        final String skuName;
        final int num;
        final int cost;
        final String name;
        final String phone;
        final String address;
        final long time;

        Exchange(String id, String userId, Goods goods, String type, String skuName, int num, int cost,
                 String name, String phone, String address, long time) {
            this.id = id;
            this.userId = userId;
            this.goods = goods;
            this.type = type;
            this.skuName = skuName;
            this.num = num;
            this.cost = cost;
            this.name = name;
            this.phone = phone;
            this.address = address;
            this.time = time;
        }
    }

    private final Map<String, Goods> goods = new LinkedHashMap<>();
    /** In the order made. */
    private final List<Exchange> exchanges = new ArrayList<>();
    /** user id -> the hangers the user has */
    private final Map<String, Set<String>> owned = new HashMap<>();
    /** goods id -> the name its picture is served under (made on first use) */
    private final Map<String, String> pictures = new HashMap<>();
    private int nextExchangeId = 1;

    GoodsApi(Store store) {
        super(store);
        add(new Goods("1", ORDINARY, "星光头像框", 100, "永久", "闪亮的星光环绕头像。"));
        add(new Goods("2", ORDINARY, "樱花头像框", 200, "永久", "樱花飘落的头像框。"));
        add(new Goods("3", ORDINARY, "猫耳头像框", 300, "永久", "可爱的猫耳头像框。"));
        add(new Goods("4", VIP, "会员皇冠头像框", 500, "永久", "会员专属的皇冠头像框。"));
        Goods shirt = add(new Goods("5", GOODS, "真香T恤", 60, "", "纯棉T恤，包邮到家。"));
        shirt.skus.add(new Sku("51", "白色", 60));
        shirt.skus.add(new Sku("52", "黑色", 60));
        Goods pillow = add(new Goods("6", GOODS, "定制抱枕", 100, "", "柔软抱枕，包邮到家。"));
        pillow.skus.add(new Sku("61", "小号", 100));
        pillow.skus.add(new Sku("62", "大号", 150));
    }

    private Goods add(Goods g) {
        goods.put(g.id, g);
        return g;
    }

    @Override
    void register(Router router) {
        router.add("goods/diamond_list", this::diamondList);
        router.add("goods/transaction_record", this::transactionRecord);
        router.add("goods/list", this::list);
        router.add("goods/details", this::details);
        router.add("goods/exchange", this::exchange);
        router.add("goods/sku", this::sku);
        router.add("goods/buy_goods", this::buyGoods);
        router.add("goods/head_hanger", this::headHanger);
        router.add("user/use_photo_frame", this::usePhotoFrame);
        router.add("user/my_exchange", this::myExchange);
        router.add("user/exchange_details", this::exchangeDetails);
    }

    /** [user_id] The diamond packs vip/pay sells: {list:[{id, num, price (fen)}]}. */
    private Reply diamondList(Request r) {
        if (caller(r) == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonArray list = new JsonArray();
        for (Store.Product p : store.products(Store.Product.DIAMOND)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("num", p.diamonds);
            o.addProperty("price", p.price * 100);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * [user_id, page_num, page_size] The user's diamond records, newest first: diamonds bought
     * (paid orders) and spent (goods). {list:[{date, num ("60", "-120"), way, curr_num}]};
     * curr_num is the balance after the record.
     */
    private Reply transactionRecord(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        List<Object[]> records = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            Store.Product p = store.product(o.productId);
            if (o.paid && o.userId.equals(u.id) && Store.Product.DIAMOND.equals(p.kind)) {
                records.add(new Object[]{o.createdAt, p.diamonds, "购买钻石"});
            }
        }
        for (Exchange e : exchanges) {
            if (e.userId.equals(u.id) && e.type.equals("diamond")) {
                records.add(new Object[]{e.time, -e.cost, "购买" + e.goods.name});
            }
        }
        records.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<JsonObject> items = new ArrayList<>();
        int balance = u.diamonds;
        for (Object[] rec : records) {
            JsonObject o = new JsonObject();
            o.addProperty("date", date((Long) rec[0], "yyyy-MM-dd"));
            o.addProperty("num", String.valueOf(rec[1]));
            o.addProperty("way", (String) rec[2]);
            o.addProperty("curr_num", String.valueOf(balance));
            balance -= (Integer) rec[1];
            items.add(o);
        }
        return Reply.ok(page(items, r, PAGE_SIZE));
    }

    /**
     * [user_id, type, page_num, page_size] {ordinary:[G], goods:[G], vip:[G]}: "all" gives the
     * first few of each for the mall home; "ordinary", "goods" or "special_area" (the VIP ones,
     * in "vip") one page of that kind. G = {id, img, name, num (price), currency_type}.
     */
    private Reply list(Request r) {
        if (caller(r) == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String type = r.str("type").trim();
        JsonObject data = new JsonObject();
        data.add("ordinary", items(ORDINARY, type.equals("all") || type.equals(ORDINARY), r));
        data.add("goods", items(GOODS, type.equals("all") || type.equals(GOODS), r));
        data.add("vip", items(VIP, type.equals("all") || type.equals("special_area"), r));
        return Reply.ok(data);
    }

    private JsonArray items(String kind, boolean wanted, Request r) {
        List<JsonObject> items = new ArrayList<>();
        if (wanted) {
            for (Goods g : goods.values()) {
                if (g.type.equals(kind)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.id);
                    o.addProperty("img", picture(g, r));
                    o.addProperty("name", g.name);
                    o.addProperty("num", g.price);
                    o.addProperty("currency_type", kind.equals(GOODS) ? "diamond" : "bean");
                    items.add(o);
                }
            }
        }
        if (r.str("type").trim().equals("all")) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < items.size() && i < HOME_SIZE; i++) {
                list.add(items.get(i));
            }
            return list;
        }
        return page(items, r, PAGE_SIZE).getAsJsonArray("list");
    }

    /**
     * [user_id, goods_id] {urls, name, bean (price), limit_data, introduce, goods_type,
     * is_exchange (the user has this hanger)}.
     */
    private Reply details(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Goods g = goods.get(r.str("goods_id").trim());
        if (g == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        JsonObject data = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(picture(g, r));
        data.add("urls", urls);
        data.addProperty("name", g.name);
        data.addProperty("bean", g.price);
        data.addProperty("limit_data", g.limit);
        data.addProperty("introduce", g.introduce);
        data.addProperty("goods_type", g.type);
        data.addProperty("is_exchange", owns(u, g.id) ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * [user_id, goods_id] Exchanges a hanger for beans: a VIP one needs VIP (497), and the beans
     * must cover the price. The user then has the hanger and the exchange is recorded.
     */
    private Reply exchange(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Goods g = goods.get(r.str("goods_id").trim());
        if (g == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        if (g.type.equals(GOODS)) {
            return Reply.refuse(Codes.FAILED, MSG_NOT_EXCHANGEABLE);
        }
        if (owns(u, g.id)) {
            return Reply.refuse(Codes.FAILED, MSG_EXCHANGED);
        }
        if (g.type.equals(VIP) && !store.isVip(u)) {
            return Reply.refuse(Codes.EXCHANGE_REFUSED, MSG_NEED_VIP);
        }
        if (u.beans < g.price) {
            return Reply.refuse(Codes.FAILED, MSG_BEANS);
        }
        u.beans -= g.price;
        owned.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(g.id);
        record(u, g, "bean", "", 1, g.price, "", "", "");
        return Reply.ok();
    }

    /**
     * [user_id, goods_id, token] The goods' kinds, {list:[{sku_id, name, num (diamonds), img}],
     * user, phone, address}: the delivery details last used, else the user's own name and phone.
     */
    private Reply sku(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Goods g = goods.get(r.str("goods_id").trim());
        if (g == null || !g.type.equals(GOODS)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        JsonArray list = new JsonArray();
        for (Sku s : g.skus) {
            JsonObject o = new JsonObject();
            o.addProperty("sku_id", s.id);
            o.addProperty("name", g.name + " " + s.name);
            o.addProperty("num", s.price);
            o.addProperty("img", picture(g, r));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        Exchange last = null;
        for (Exchange e : exchanges) {
            if (e.userId.equals(u.id) && e.type.equals("diamond")) {
                last = e;
            }
        }
        data.addProperty("user", last != null ? last.name : u.name);
        data.addProperty("phone", last != null ? last.phone : u.phone);
        data.addProperty("address", last != null ? last.address : "");
        return Reply.ok(data);
    }

    /**
     * [user_id, goods_id, sku_id, num, name, phone, address] Buys num of a kind with diamonds:
     * 496 when they don't cover it, nothing taken then; else they are taken and the order kept.
     */
    private Reply buyGoods(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Goods g = goods.get(r.str("goods_id").trim());
        if (g == null || !g.type.equals(GOODS)) {
            return Reply.refuse(Codes.FAILED, MSG_NO_GOODS);
        }
        Sku sku = null;
        for (Sku s : g.skus) {
            if (s.id.equals(r.str("sku_id").trim())) {
                sku = s;
            }
        }
        if (sku == null) {
            return Reply.refuse(Codes.FAILED, MSG_SKU);
        }
        int num = r.integer("num", 0);
        if (num < 1) {
            return Reply.refuse(Codes.FAILED, MSG_NUM);
        }
        String name = r.str("name").trim();
        String phone = r.str("phone").trim();
        String address = r.str("address").trim();
        if (name.isEmpty() || !isPhone(phone) || address.isEmpty()) {
            return Reply.refuse(Codes.FAILED, MSG_DELIVERY);
        }
        long cost = (long) sku.price * num;
        if (u.diamonds < cost) {
            return Reply.refuse(Codes.NOT_ENOUGH, MSG_DIAMONDS);
        }
        u.diamonds -= (int) cost;
        record(u, g, "diamond", sku.name, num, (int) cost, name, phone, address);
        return Reply.ok();
    }

    /**
     * [user_id, page_num, page_size] Every hanger, with whether the user has it and wears it:
     * {avatar_url, list:[{id, name, url, photo_frame_url, is_have, is_wear}]}.
     */
    private Reply headHanger(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!g.type.equals(GOODS)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("name", g.name);
                o.addProperty("url", picture(g, r));
                o.addProperty("photo_frame_url", picture(g, r));
                o.addProperty("is_have", owns(u, g.id) ? 1 : 0);
                o.addProperty("is_wear", u.photoFrame.equals(picture(g, r)) ? 1 : 0);
                items.add(o);
            }
        }
        JsonObject data = page(items, r, PAGE_SIZE);
        data.addProperty("avatar_url", u.avatarUrl);
        return Reply.ok(data);
    }

    /** [user_id, goods_id] Wears a hanger the user has (user/get_info's photo_frame), one at a time. */
    private Reply usePhotoFrame(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Goods g = goods.get(r.str("goods_id").trim());
        if (g == null || !owns(u, g.id)) {
            return Reply.refuse(Codes.FAILED, MSG_NOT_OWNED);
        }
        u.photoFrame = picture(g, r);
        return Reply.ok();
    }

    /**
     * [user_id, type, page_num, page_size] The user's exchanges, newest first: "ordinary" those
     * for beans, "goods" those for diamonds. {list:[{exchange_id, name, time, bean, img_url, type}]}
     */
    private Reply myExchange(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        String type = r.str("type").trim().equals(GOODS) ? "diamond" : "bean";
        List<JsonObject> items = new ArrayList<>();
        for (Exchange e : exchanges) {
            if (e.userId.equals(u.id) && e.type.equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("exchange_id", e.id);
                o.addProperty("name", e.goods.name);
                o.addProperty("time", date(e.time, "yyyy-MM-dd HH:mm"));
                o.addProperty("bean", e.cost);
                o.addProperty("img_url", picture(e.goods, r));
                o.addProperty("type", e.type);
                items.add(o);
            }
        }
        Collections.reverse(items);
        return Reply.ok(page(items, r, PAGE_SIZE));
    }

    /**
     * [user_id, exchange_id] One of the user's exchanges: {id, img_url, name, num, bean, type,
     * user_name, phone, address, order_num, time}.
     */
    private Reply exchangeDetails(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Exchange e = null;
        for (Exchange x : exchanges) {
            if (x.id.equals(r.str("exchange_id").trim()) && x.userId.equals(u.id)) {
                e = x;
            }
        }
        if (e == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_EXCHANGE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", e.id);
        data.addProperty("img_url", picture(e.goods, r));
        data.addProperty("name", e.skuName.isEmpty() ? e.goods.name : e.goods.name + " " + e.skuName);
        data.addProperty("num", String.valueOf(e.num));
        data.addProperty("bean", e.cost);
        data.addProperty("type", e.type);
        data.addProperty("user_name", e.name);
        data.addProperty("phone", e.phone);
        data.addProperty("address", e.address);
        data.addProperty("order_num", orderNum(e));
        data.addProperty("time", date(e.time, "yyyy-MM-dd HH:mm"));
        return Reply.ok(data);
    }

    private boolean owns(Store.User u, String goodsId) {
        Set<String> set = owned.get(u.id);
        return set != null && set.contains(goodsId);
    }

    private void record(Store.User u, Goods g, String type, String skuName, int num, int cost,
                        String name, String phone, String address) {
        exchanges.add(new Exchange(String.valueOf(nextExchangeId++), u.id, g, type, skuName, num, cost,
                name, phone, address, store.now()));
    }

    /**
     * Where the goods' picture is served (the picture of a hanger is also the frame the profile
     * wears, user/get_info photo_frame): a ring for a hanger, a square for goods, one colour each.
     */
    private String picture(Goods g, Request r) {
        String name = pictures.get(g.id);
        if (name == null) {
            int side = 96;
            BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.getHSBColor(Integer.parseInt(g.id) * 0.17f, 0.6f, 0.9f));
            if (g.type.equals(GOODS)) {
                graphics.fillRect(12, 12, side - 24, side - 24);
            } else {
                graphics.setStroke(new BasicStroke(10));
                graphics.drawOval(6, 6, side - 12, side - 12);
            }
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            name = store.addUpload(".png", "image/png", png.toByteArray(), side, side).name;
            pictures.put(g.id, name);
        }
        return r.baseUrl + CommonApi.FILES_PATH + name;
    }

    private static String orderNum(Exchange e) {
        return date(e.time, "yyyyMMdd") + String.format(Locale.ROOT, "%06d", Integer.parseInt(e.id));
    }
}
