/*
 * Connects FeedbackActivity to FeedbackRepository: submit adds the current user id and the common
 * parameters, and the view model itself serves as the result listener. On success it ends loading
 * and posts the data to liveData, which the activity observes. On failure it ends loading and
 * toasts the message, and server errors go to onError2.
 */
package com.garlelio.zxpa.feedback;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class FeedbackViewModel extends MyBaseViewModel<FeedbackRepository, DataNullBean.DataBean>
        implements FeedbackContract.ResultListener {

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public void submit(int type, String content, String imgs) {
        getModel().submit(UserSession.getUserId(), type, content, imgs, getCommonParams(), this);
    }


    @Override
    protected FeedbackRepository createModel() {
        return new FeedbackRepository();
    }


    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        // Loading is ended before the value is posted, so it finishes ahead of the activity
        // closing.
        notifyComplete();
        liveData.setValue(data);
    }


    @Override
    public void onFailure(String t) {
        notifyComplete();
        ToastManager.getInstance().showShort(t);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        onError2(errorCode, errorMsg);
    }
}
