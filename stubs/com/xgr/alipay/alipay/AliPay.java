/*
 * Stand-in for EasyPay's Alipay (com.xgr.alipay), a payment service that can't be had here: the
 * payment app answers through EasyPay.answer.
 */
package com.xgr.alipay.alipay;

import android.app.Activity;

import com.xgr.easypay.EasyPay;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {

    @Override
    public void pay(Activity activity, AlipayInfoImpli info, IPayCallback callback) {
        // info is ignored; EasyPay's passes it to Alipay.
        EasyPay.answer(callback);
    }
}
