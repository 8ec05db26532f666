/*
 * Connects the transaction record presenter to the activity. loadPage requests a page for the
 * session user, and this view model receives the result as the callback. On success it calls
 * notifyComplete and then publishes the page through liveData. Transport errors call
 * notifyComplete and show a toast, and coded errors go to the base handleError.
 */
package com.garlelio.zxpa.module_goods.diamond.transaction_record;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class TransactionRecordViewModel extends MyBaseViewModel<TransactionRecordPresenter, TransactionRecordBean.DataBean>
        implements TransactionRecordContract.Callback2 {


    public TransactionRecordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected TransactionRecordPresenter createModel() {
        return new TransactionRecordPresenter();
    }

    @Override
    public void onError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    /**
     * The page number is passed through unchanged, so refresh passes 1 and load-more passes the
     * list's requested page.
     */
    public void loadPage(int pageNum) {
        getModel().loadList(UserSession.getUserId(), pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(TransactionRecordBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    /**
     * Coded errors go to handleError without the notifyComplete call that the other two callbacks
     * make.
     */
    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }
}
