/*
 * Declares View2, the error-callback type for the diamond order flow, with no methods of its own.
 */
package com.garlelio.zxpa.module_goods.diamond;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DiamondOrderContract {
    interface View2 extends ErrorCallback {
    }
}
