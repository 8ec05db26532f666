/*
 * Loads the report types for the current session user and publishes them through liveData. Success
 * and transport failure both end the loading state, and server error codes are passed on to
 * onError2.
 */
package com.garlelio.zxpa.common_mvm.report_type;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * @description 查询举报类型
 */

public class ReportTypeViewModel extends MyBaseViewModel<ReportTypeModel, ReportTypeBean.DataBean> implements ReportTypeContract.ReportTypeCallback {

    public ReportTypeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onLoadSuccess(ReportTypeBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onLoadError(String message) {
        // A transport failure only ends the loading state; liveData gets no new value, so
        // observers keep what they had.
        notifyComplete();
    }

    public void getReportTypes() {
        // Passes itself as the callback, so the replies come back to onLoadSuccess, onLoadError or
        // onError.
        getModel().requestReportTypes(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    protected ReportTypeModel createModel() {
        return new ReportTypeModel();
    }

    @Override
    public void onError(int code, String message) {
        // Server error codes get no special handling here and are all passed to the shared
        // handler.
        onError2(code, message);
    }

}
