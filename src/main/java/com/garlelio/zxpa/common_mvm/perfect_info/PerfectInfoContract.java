/*
 * Empty view callback for completing profile info, which inherits only error reporting.
 */
package com.garlelio.zxpa.common_mvm.perfect_info;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PerfectInfoContract {
    interface PerfectInfoView extends ErrorCallback {

    }
}
