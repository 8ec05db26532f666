/*
 * Connects the list presenter to observers. getSimOperator starts loadList with the session user
 * id and the common params, with this view model as the callback. On success it calls
 * notifyComplete and then publishes the data through liveData. Transport errors call
 * notifyComplete and show a toast, and coded errors go to handleError.
 */
package com.garlelio.zxpa.module_goods.diamond;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DiamondListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DiamondListViewModel extends MyBaseViewModel<DiamondListPresenter, DiamondListBean.DataBean>
        implements DiamondListContract.Callback2 {

    public DiamondListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(DiamondListBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    public void getSimOperator() {
        getModel().loadList(UserSession.getUserId(),getCommonParams(), this);
    }

    @Override
    protected DiamondListPresenter createModel() {
        return new DiamondListPresenter();
    }

    /**
     * Coded server errors are passed to the base handleError. Unlike the other two callbacks, this
     * one does not call notifyComplete itself.
     */
    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

}
