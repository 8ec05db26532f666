/*
 * Stand-in for EasyPay's WeChat pay (com.xgr.wechatpay), a payment service that can't be had here:
 * the payment app answers through EasyPay.answer.
 */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.EasyPay;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli info, IPayCallback callback) {
        // info is ignored; EasyPay's WXPay sends it to WeChat.
        EasyPay.answer(callback);
    }
}
