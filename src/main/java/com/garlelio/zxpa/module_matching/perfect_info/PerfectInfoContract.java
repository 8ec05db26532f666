/*
 * Declares the callback that PerfectInfoModel reports to: success with data, an error with a
 * message only, and the coded error inherited from ErrorCallback.
 */
package com.garlelio.zxpa.module_matching.perfect_info;

import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PerfectInfoContract {

    interface View extends ErrorCallback{
        void onSuccess(MatchingInfoBean.DataBean data);

        void onError(String mess);

    }

}
