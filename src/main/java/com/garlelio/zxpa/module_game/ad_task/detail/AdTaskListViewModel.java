/*
 * View model for the ad task list: it forwards a request with the UserSession id and common
 * parameters to AdTaskListPresenter and registers itself as the view. Success and failure call
 * notifyComplete and then either publish the data through liveData or toast the message, while
 * server error codes go to handleError.
 */
package com.garlelio.zxpa.module_game.ad_task.detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class AdTaskListViewModel extends MyBaseViewModel<AdTaskListPresenter, DiamondTaskDetailBean.DataBean>
        implements AdTaskListContract.AdTaskListView {

    public AdTaskListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onListFailure(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onListSuccess(DiamondTaskDetailBean.DataBean result) {
        notifyComplete();
        liveData.setValue(result);
    }

    /**
     * Starts the ad task list request, and the result comes back through onListSuccess,
     * onListFailure or onError.
     */
    public void getSimOperator() {
        getModel().requestAdTasks(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    protected AdTaskListPresenter createModel() {
        return new AdTaskListPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
    }
}
