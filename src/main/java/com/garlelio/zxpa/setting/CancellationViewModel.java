/*
 * Sends a cancellation request and reports its outcome. getSimOperator has the
 * CancellationPresenter from createModel call requestCancellation with the current user id and
 * common parameters, passing this view model as the callback. Success calls notifyComplete and
 * publishes the DataBean through liveData, failure calls notifyComplete and toasts the message,
 * and errors go to onError2.
 */
package com.garlelio.zxpa.setting;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class CancellationViewModel extends MyBaseViewModel<CancellationPresenter, DataNullBean.DataBean> implements CancellationContract.CancellationCallback {

    public CancellationViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        // LiveData.setValue must run on the main thread, so the presenter has to deliver onSuccess
        // there.
        this.liveData.setValue(bean);
    }

    @Override
    public void onFailure(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }


    public void getSimOperator() {
        ((CancellationPresenter)getModel()).requestCancellation(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    protected CancellationPresenter createModel() {
        return new CancellationPresenter();
    }
}
