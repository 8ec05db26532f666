/*
 * Groups the callback type implemented by CancelReadyViewModel; it adds nothing beyond
 * ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.cancel_ready;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CancelReadyContract {
    interface View2 extends ErrorCallback {

    }
}
