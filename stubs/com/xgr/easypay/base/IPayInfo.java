/* Stand-in for EasyPay (com.xgr.easypay), a payment service that can't be had here: an order's pay info. */
package com.xgr.easypay.base;

public interface IPayInfo {
}
