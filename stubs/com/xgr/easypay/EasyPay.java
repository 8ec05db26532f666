/*
 * Stand-in for EasyPay (com.xgr.easypay, one call over WeChat pay and Alipay), a payment service
 * that can't be had here. No payment is made: each one answers that the user left the payment app
 * without paying, unless a test's own call (payNext) stood in for a user who paid.
 */
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public final class EasyPay {

    private static boolean nextPaid;

    private EasyPay() {
    }

    /** Pays through the strategy (WeChat pay, Alipay) with its order info. */
    public static <T extends IPayInfo> void pay(IPayStrategy<T> strategy, Activity activity, T info, IPayCallback callback) {
        strategy.pay(activity, info, callback);
    }

    /** Test control: the user pays the next payment. */
    public static synchronized void payNext() {
        nextPaid = true;
    }

    /** What the payment app answers, later, on the main thread, as the SDKs do. */
    public static void answer(final IPayCallback callback) {
        final boolean paid;
        synchronized (EasyPay.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // failed is never called here, though the real SDKs can report a failure.
                if (paid) {
                    callback.success();
                } else {
                    callback.cancel();
                }
            }
        });
    }
}
