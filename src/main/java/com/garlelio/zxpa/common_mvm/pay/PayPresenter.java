/*
 * Submits a signed vip/pay request and forwards the response to a PayView. The parameters are the
 * common map plus the user, price-plan and payment-way IDs, and a token computed by SignUtils over
 * that map is added last. The view field is shared by both callbacks and cleared in onDestroy, so
 * responses that arrive after destruction are ignored.
 */
package com.garlelio.zxpa.common_mvm.pay;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter implements PayContract {


    /**
     * Holds the last view given to submitPay, so with overlapping submissions every response goes
     * to the latest one.
     */
    private PayView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    /**
     * @param vipPriceId vip套餐ID
     * @param payWay     支付方式
     */
    public void submitPay(String userId,
                          String vipPriceId,
                          String payWay,
                          Map<String, Object> baseMap, PayView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(25);
        // Copied first, so the explicit IDs below replace any common parameter with the same key.
        params.putAll(baseMap);
        params.put("user_id", userId);
        params.put("vip_price_id", vipPriceId);
        params.put("pay_way", payWay);
        // The token is computed from the map as it stands here, which is why it comes after all
        // other entries are added.
        params.put("token", SignUtils.sign(params));
        HttpManager.getInstance().request("vip/pay", params, new HttpCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean bean) {

                if (PayPresenter.this.view == null) {
                    return;
                }
                // Only code 1 is success; any other code, with the server message, goes to
                // onError.
                if (bean.getCode() != 1) {
                    PayPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    PayPresenter.this.view.onPaySuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String e) {
                if (PayPresenter.this.view != null) {
                    PayPresenter.this.view.onPayFailed(e);
                }

            }
        });
    }

}
