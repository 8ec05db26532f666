package com.garlelio.zxpa.index;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Contract whose view side only inherits the onError(code, message) callback.
 */
interface PersonInfoContract {
    interface PersonInfoView extends ErrorCallback {
    }
}
