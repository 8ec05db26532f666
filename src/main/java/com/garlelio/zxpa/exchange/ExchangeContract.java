/*
 * Callback contract for exchange details, adding nothing beyond ErrorCallback.
 */
package com.garlelio.zxpa.exchange;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ExchangeContract {
    interface View2 extends ErrorCallback {
    }
}
