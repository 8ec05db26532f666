/*
 * Declares an empty view callback for gift screens, which inherits only error reporting.
 */
package com.garlelio.zxpa.common_mvm.gift;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface GiftContract {
    interface GiftView extends ErrorCallback {

    }
}
