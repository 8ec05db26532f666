/*
 * Stand-in for the app's backend (the real server can't be had here): vip/pay, which creates an
 * order for a VIP term or a diamond pack and hands back what the payment app needs. Paying is the
 * payment service's part: the order stays unpaid, and nobody becomes VIP or gets diamonds, until
 * the payment is confirmed (Store.confirmPayment, which only a test calls here).
 */
package backend;

import com.google.gson.JsonObject;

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

    @Override
    void register(Router router) {
        // PayPresenter signs its params.
        router.addSigned("vip/pay", this::pay);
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
