/*
 * Loads system-notice pages through SystemNoticeModel, acting as its callback, and publishes each
 * page to liveData for SystemNoticeActivity. Transport failures are shown as a toast and posted as
 * an "error" StatusResult, which the activity uses to stop refreshing. Coded server errors go to
 * handleError.
 */
package com.garlelio.zxpa.system_notice;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SystemNoticeViewModel extends MyBaseViewModel<SystemNoticeModel, SystemNoticeBean.DataBean>
        implements SystemNoticeContract.SystemNoticeView {

    public SystemNoticeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SystemNoticeModel createModel() {
        return new SystemNoticeModel();
    }

    @Override
    public void onError(String error) {
        ToastManager.getInstance().showShort(error);
        // The "error" state string must match the case SystemNoticeActivity.handleResult checks.
        postResult(new StatusResult("error", error));
    }

    public void loadPage(int pageNum) {
        // Page size is fixed at 10, and the user comes from UserSession.
        getModel().fetchNotices(UserSession.getUserId(), pageNum, 10, getCommonParams(), this);
    }

    @Override
    public void onSuccess(SystemNoticeBean.DataBean dataBean) {
        // Completion is signalled before the page is published to liveData.
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(int statusCode, String errMessage) {
        handleError(statusCode, errMessage);
    }
}
