/*
 * Contract whose nested view-model callback only inherits ErrorCallback.
 */
package com.garlelio.zxpa.module_matching.fate_password;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface FatePasswordModelApi {
    interface FatePasswordViewModelApi extends ErrorCallback {

    }
}
