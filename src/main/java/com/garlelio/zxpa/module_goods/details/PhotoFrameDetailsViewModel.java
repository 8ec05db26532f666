/*
 * Connects the details model to the screen. hasPermission starts a request with the session user
 * ID and the common parameters, passing this view model as the callback. Loaded data is pushed
 * into liveData, and errors end the loading state.
 */
package com.garlelio.zxpa.module_goods.details;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.PhotoFrameDetailsBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

/**
 * 照片挂框
 */
public class PhotoFrameDetailsViewModel extends MyBaseViewModel<PhotoFrameDetailsModel, PhotoFrameDetailsBean.DataBean>
        implements PhotoFrameDetailsContract.PhotoFrameDetailsView {

    public PhotoFrameDetailsViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected PhotoFrameDetailsModel createModel() {
        return new PhotoFrameDetailsModel();
    }


    @Override
    public void onDetailsLoaded(PhotoFrameDetailsBean.DataBean dataBean) {
        // The loading state is completed before the value is set, so observers run after loading
        // has finished.
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String errorMsg) {
        // String errors, which come from transport failures in the model, end loading and are
        // shown as a short toast.
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }

    public void hasPermission(String id) {
        getModel().requestDetails(UserSession.getUserId(), id, getCommonParams(), this);
    }

    /**
     * Coded errors come from non-1 reply codes and go to the base class handleError.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        handleError(errorCode, errorMsg);
    }
}
