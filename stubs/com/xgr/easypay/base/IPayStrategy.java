/* Stand-in for EasyPay (com.xgr.easypay), a payment service that can't be had here: one way to pay. */
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T info, IPayCallback callback);
}
