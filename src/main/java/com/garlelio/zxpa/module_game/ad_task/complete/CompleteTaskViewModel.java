/*
 * View model that starts a task completion and turns the presenter's callbacks into UI effects.
 * completeTask adds the user id from UserSession and the base class's common parameters, and
 * registers itself as the view. Success and failure call notifyComplete before publishing data
 * through liveData or showing a toast, while server errors go straight to handleError.
 */
package com.garlelio.zxpa.module_game.ad_task.complete;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class CompleteTaskViewModel extends MyBaseViewModel<CompleteTaskPresenter, CompleteAdTaskBean.DataBean>
        implements CompleteTaskContract.CompleteTaskView {

    public CompleteTaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void completeTask(String taskId, String type, int time) {
        getModel().submitCompleteTask(UserSession.getUserId(), taskId, type, time, getCommonParams(), this);
    }

    @Override
    public void onCompleteFailure(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onCompleteSuccess(CompleteAdTaskBean.DataBean dataBean) {
        notifyComplete();
        // LiveData.setValue must run on the main thread, so this path needs the HTTP callback to
        // be delivered there.
        liveData.setValue(dataBean);
    }

    @Override
    protected CompleteTaskPresenter createModel() {
        return new CompleteTaskPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
    }
}
