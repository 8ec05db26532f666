/*
 * Stand-in for the app's backend (the real server can't be had here): the VIP centre (user/my_vip,
 * user/vip_detail, user/transaction_records) and vip/pay, which creates an order for a VIP term
 * or a diamond pack and hands back what the payment app needs. Paying is the
 * payment service's part: the order stays unpaid, and nobody becomes VIP or gets diamonds, until
 * the payment is confirmed (Store.confirmPayment, which only a test calls here).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class VipApi extends Api {

    static final String MSG_PRODUCT = "请选择套餐";
    static final String MSG_PAY_WAY = "不支持的支付方式";

    /** The merchant account of the stand-in payment service. */
    static final String WECHAT_APP_ID = "wx_stand_in";
    static final String WECHAT_PARTNER_ID = "1900000000";
    static final String MERCHANT_KEY = "stand_in_merchant_key";

    VipApi(Store store) {
        super(store);
    }

    /** What VIP users have. */
    static final String[] PRIVILEGES = {"会员标识", "更换封面", "专属头像框", "会员专区兑换"};

    @Override
    void register(Router router) {
        // PayPresenter signs its params, and so does VipIndexPresenter.
        router.addSigned("vip/pay", this::pay);
        router.addSigned("user/my_vip", this::myVip);
        router.add("user/vip_detail", this::vipDetail);
        router.add("user/transaction_records", this::transactionRecords);
    }

    /** [user_id, token] {user_avatar, is_vip, over_time, button_desc, privileges:[{img, name}]}. */
    private Reply myVip(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        boolean vip = store.isVip(u);
        JsonObject data = new JsonObject();
        data.addProperty("user_avatar", u.avatarUrl);
        data.addProperty("is_vip", vip ? 1 : 0);
        data.addProperty("over_time", vip ? "会员有效期至" + date(u.vipUntil, "yyyy-MM-dd") : "您还不是会员");
        data.addProperty("button_desc", vip ? "立即续费" : "立即开通");
        JsonArray privileges = new JsonArray();
        for (String name : PRIVILEGES) {
            JsonObject o = new JsonObject();
            o.addProperty("img", "");
            o.addProperty("name", name);
            privileges.add(o);
        }
        data.add("privileges", privileges);
        return Reply.ok(data);
    }

    /** [user_id] The VIP terms: {term:[{id, name, price, o_price}]}, prices in fen. */
    private Reply vipDetail(Request r) {
        if (caller(r) == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        JsonArray terms = new JsonArray();
        for (Store.Product p : store.products(Store.Product.VIP)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("price", p.price * 100);
            o.addProperty("o_price", p.originalPrice * 100);
            terms.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("term", terms);
        return Reply.ok(data);
    }

    /**
     * [user_id, page_num, page_size] The VIP terms the user paid for, newest first:
     * {list:[{name, price (fen), pay_way, time}]}.
     */
    private Reply transactionRecords(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Store.Order o : store.orders()) {
            Store.Product p = store.product(o.productId);
            if (o.paid && o.userId.equals(u.id) && Store.Product.VIP.equals(p.kind)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", "会员" + p.name);
                item.addProperty("price", o.amount * 100);
                item.addProperty("pay_way", o.payWay.equals("alipay") ? "支付宝" : "微信");
                item.addProperty("time", date(o.createdAt, "yyyy-MM-dd HH:mm"));
                items.add(item);
            }
        }
        Collections.reverse(items);
        return Reply.ok(page(items, r, 10));
    }

    /**
     * [user_id, vip_price_id, pay_way, token] Orders the product (a VIP term or a diamond pack)
     * to be paid by "wechat" or "alipay". PayBean data: {wechat:{appid, partnerid, prepayId,
     * noncestr, timestamp, sign}} or {alipay:{orderInfo}}.
     */
    private Reply pay(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Product product = store.product(r.str("vip_price_id").trim());
        if (product == null) {
            return Reply.refuse(Codes.FAILED, MSG_PRODUCT);
        }
        String payWay = r.str("pay_way").trim();
        if (!payWay.equals("wechat") && !payWay.equals("alipay")) {
            return Reply.refuse(Codes.FAILED, MSG_PAY_WAY);
        }
        Store.Order order = store.createOrder(u, product, payWay);
        JsonObject data = new JsonObject();
        if (payWay.equals("wechat")) {
            Map<String, String> fields = new TreeMap<>();
            fields.put("appid", WECHAT_APP_ID);
            fields.put("partnerid", WECHAT_PARTNER_ID);
            fields.put("prepayid", order.id);
            fields.put("noncestr", Signature.sha1(order.id + order.createdAt).substring(0, 16));
            fields.put("timestamp", String.valueOf(order.createdAt / 1000));
            fields.put("package", "Sign=WXPay");
            JsonObject wechat = new JsonObject();
            wechat.addProperty("appid", fields.get("appid"));
            wechat.addProperty("partnerid", fields.get("partnerid"));
            wechat.addProperty("prepayId", fields.get("prepayid"));
            wechat.addProperty("noncestr", fields.get("noncestr"));
            wechat.addProperty("timestamp", fields.get("timestamp"));
            wechat.addProperty("sign", sign(fields));
            data.add("wechat", wechat);
        } else {
            Map<String, String> fields = new TreeMap<>();
            fields.put("out_trade_no", order.id);
            fields.put("subject", product.name);
            fields.put("total_amount", product.price + ".00");
            StringBuilder info = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                info.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            info.append("sign=").append(sign(fields));
            JsonObject alipay = new JsonObject();
            alipay.addProperty("orderInfo", info.toString());
            data.add("alipay", alipay);
        }
        return Reply.ok(data);
    }

    /** The merchant's signature of the fields: sha1 of "k=v&..." in key order plus the key. */
    private static String sign(Map<String, String> sortedFields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sortedFields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(MERCHANT_KEY);
        return Signature.sha1(sb.toString());
    }
}
