/*
 * Report view model in which postReport adds the signed-in user's ID and passes the report fields
 * and common parameters to the presenter, with itself as the callback. Success calls
 * notifyComplete and publishes the data on liveData. A transport failure only calls notifyComplete
 * and shows nothing, and server error codes go to the base onError2 with no notifyComplete call
 * here.
 */
package com.garlelio.zxpa.common_mvm.report;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 举报
 */
public class ReportViewModel extends MyBaseViewModel<ReportPresenter, DataNullBean.DataBean> implements ReportContract.ReportView {

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onReportSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }


    @Override
    public void onReportFailed(String errorMsg) {
        notifyComplete();
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        onError2(errCode, errorMsg);
    }

    /**
     *
     * @param refIds          被举报内容ID
     * @param reportTypeId 举报类型ID
     * @param type 类型
     * @param desc 举报描述
     * @param pics 举报图片
     */
    public void postReport(String refIds, String reportTypeId, String type, String desc, String pics) {
        // Read each time postReport runs, so a report is filed under whoever is signed in at that
        // moment.
        String userId = UserSession.getUserId();
        getModel().submitReport(userId, refIds, reportTypeId, type, desc, pics, getCommonParams(), this);
    }

    @Override
    protected ReportPresenter createModel() {
        return new ReportPresenter();
    }


}
