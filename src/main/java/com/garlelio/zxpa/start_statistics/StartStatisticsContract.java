/*
 * Callback contract for the start-statistics request: success carries response data,
 * onError(String) a transport failure, coded errors come through ErrorCallback.
 */
package com.garlelio.zxpa.start_statistics;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface StartStatisticsContract {

    interface StartStatisticsView extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean result);

        void onError(String error);
    }
}
