/*
 * Declares the callback a report-type request uses to return loaded data, a failure message, or a
 * server error code.
 */
package com.garlelio.zxpa.common_mvm.report_type;

import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ReportTypeContract {
    interface ReportTypeCallback extends ErrorCallback {
        void onLoadSuccess(ReportTypeBean.DataBean dataBean);

        void onLoadError(String msg);
    }
}
