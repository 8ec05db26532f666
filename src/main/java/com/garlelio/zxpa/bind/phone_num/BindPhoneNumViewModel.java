/*
 * Connects the activity to BindPhoneNumRepository. bindPhone adds the session user id and the base
 * class's common params, and passes itself as the callback. Success publishes the data on
 * liveData, a failed request shows a toast, and server error codes go to handleError.
 */
package com.garlelio.zxpa.bind.phone_num;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 绑定手机号
 */
public class BindPhoneNumViewModel extends MyBaseViewModel<BindPhoneNumRepository, DataNullBean.DataBean> implements BindPhoneNumContract.ResultCallback {

    public BindPhoneNumViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BindPhoneNumRepository createModel() {
        return new BindPhoneNumRepository();
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        // Both onSuccess and onFailure call notifyComplete first, before they publish a value or
        // show a toast.
        notifyComplete();
        // Emits even when data is null, so observers must accept null.
        liveData.setValue(data);//通知更新UI
    }

    @Override
    public void onFailure(String error) {
        notifyComplete();
        ToastManager.getInstance().showShort(error);
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        // Unlike the other two callbacks, this path does not call notifyComplete here; everything
        // is left to handleError.
        handleError(errorType, errorMsg);
    }

    public void bindPhone(String phoneNum, String verifyCode) {
        // The user id comes from UserSession when the call is made, not when the view model is
        // created.
        getModel().bindPhone(UserSession.getUserId(), phoneNum, verifyCode, getCommonParams(), this);
    }
}
