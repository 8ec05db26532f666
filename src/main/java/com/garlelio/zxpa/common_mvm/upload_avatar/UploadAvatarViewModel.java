/*
 * Uploads a chosen avatar image and publishes the server's picture data through liveData. A
 * failure ends the loading state and shows the message as a short toast.
 */
package com.garlelio.zxpa.common_mvm.upload_avatar;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * @description 上传头像
 */

public class UploadAvatarViewModel extends MyBaseViewModel<UploadAvatarModel, UploadPictureBean.DataBean> implements UploadAvatarContract.UploadAvatarCallback {

    public UploadAvatarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onUploadError(String msg) {
        notifyComplete();
        // The message already holds the localized failure text built by the model, so it is shown
        // as it is.
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onUploadSuccess(UploadPictureBean.DataBean bean) {
        notifyComplete();
        // The loading state ends before the value is published, so observers see loading finished
        // when the new data arrives.
        liveData.setValue(bean);
    }

    public void uploadAvatar(String path) {
        // The common params are handed on, though the model does not put them into the upload.
        getModel().uploadAvatar(path, getCommonParams(), this);
    }

    @Override
    protected UploadAvatarModel createModel() {
        return new UploadAvatarModel();
    }

}
