/*
 * Bridges a payment web page to the app's message bus; methods marked with JavascriptInterface can
 * be called from page script. payRedirect and paySuccess parse their JSON argument into PayParams
 * and post it on the redirect channel. payFail and payCancel ignore their argument and post 1 or 2
 * on the processor channel.
 */
package mall;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zh.pocket.base.bus.YaMessageBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJsInterface {

    /**
     * Returns null for empty or malformed JSON. Keys that are absent leave the matching field
     * null.
     */
    private PayParams parseParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            PayParams params = new PayParams();
            if (jsonObject.has("goods_id")) {
                params.setGoodsId(jsonObject.getString("goods_id"));
            }
            if (jsonObject.has("face_values_id")) {
                params.setFaceValuesId(jsonObject.getString("face_values_id"));
            }
            if (jsonObject.has("order_id")) {
                params.setOrderId(jsonObject.getString("order_id"));
            }
            return params;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void dispatchRedirect(PayParams params) {
        // Drops null params and params without an order id; the goods and face-value ids are not
        // required.
        if (params == null || TextUtils.isEmpty(params.getOrderId()) || TextUtils.isEmpty(params.getOrderId()) || TextUtils.isEmpty(params.getOrderId())) {
            return;
        }
        YaMessageBus.with("mall_pay_result_redirect").postMessage(params);
    }

    @JavascriptInterface
    public void payRedirect(String json) {
        dispatchRedirect(parseParams(json));
    }

    @JavascriptInterface
    public void paySuccess(String json) {
        dispatchRedirect(parseParams(json));
    }

    @JavascriptInterface
    public void payFail(String json) {
        YaMessageBus.with("mall_pay_result_processor").postMessage(1);
    }

    @JavascriptInterface
    public void payCancel(String json) {
        YaMessageBus.with("mall_pay_result_processor").postMessage(2);
    }
}
