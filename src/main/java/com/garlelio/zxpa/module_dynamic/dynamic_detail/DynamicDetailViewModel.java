/*
 * Loads a dynamic's detail for the UI: hasPermission requests it with the session user id and
 * common params, using this view model as the callback. On success, notifyComplete runs and then
 * the data is published on liveData; server errors go to handleError.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DynamicDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DynamicDetailViewModel extends MyBaseViewModel<DynamicDetailModel, DynamicDetailBean.DataBean> implements DynamicDetailContract.DynamicDetailView {

    public DynamicDetailViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected DynamicDetailModel createModel() {
        return new DynamicDetailModel();
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }


    /**
     * Unlike the delete view model, this sends the request even for a null or empty id.
     */
    public void hasPermission(String dynamicId) {
        ((DynamicDetailModel) getModel()).requestDetail(UserSession.getUserId(), dynamicId, getCommonParams(), this);

    }

    @Override
    public void onDetailLoaded(DynamicDetailBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onDetailFailed(String msg) {
        // A request failure only shows a toast; liveData is left unchanged.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }
}
