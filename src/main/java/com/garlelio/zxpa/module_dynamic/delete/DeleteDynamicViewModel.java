/*
 * Connects the delete model to the UI: hasPermission starts the request with the session user id
 * and common params, passing this view model as the callback. Both success and transport failure
 * call notifyComplete first; success then publishes the response data on liveData, failure shows a
 * toast, and server errors go to handleError.
 */
package com.garlelio.zxpa.module_dynamic.delete;

import android.app.Application;
import android.text.TextUtils;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DeleteDynamicViewModel extends MyBaseViewModel<DeleteDynamicModel, DataNullBean.DataBean> implements DeleteDynamicContract.DeleteDynamicView {

    public DeleteDynamicViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DeleteDynamicModel createModel() {
        return new DeleteDynamicModel();
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

    /**
     * 删除动态，动态id为空时不请求
     */
    public void hasPermission(String dynamicId) {
        // A null or empty id sends nothing, so none of the callbacks below will run for that call.
        if (!TextUtils.isEmpty(dynamicId)) {
            ((DeleteDynamicModel) getModel()).requestDelete(UserSession.getUserId(), dynamicId, getCommonParams(), this);
        }
    }

    @Override
    public void onDeleteFailed(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onDeleteSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }
}
