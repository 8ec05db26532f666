/*
 * Callbacks for submitting a report: the response data on success, a message on transport failure,
 * and the inherited onError for server codes.
 */
package com.garlelio.zxpa.common_mvm.report;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ReportContract {
    interface ReportView extends ErrorCallback {
        void onReportSuccess(DataNullBean.DataBean data);

        void onReportFailed(String errorMsg);
    }
}
