/* Stand-in for EasyPay (com.xgr.easypay), a payment service that can't be had here: a payment's outcome. */
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
