/*
 * Bridges NewestHotTopicModel and the fragment: getSimOperator starts the request with the session
 * user id and common parameters, passing itself as the callback. Successful data is posted to
 * liveData for the fragment's observer. A failure message is shown as a short toast, and server
 * error codes are handed to onError2.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.example.fansonlib.utils.toast.ToastManager;

import io.reactivex.annotations.NonNull;

public class NewestHotTopicViewModel extends MyBaseViewModel<NewestHotTopicModel, NewestHotTopicBean.DataBean> implements NewestHotTopicContract.NewestHotTopicView {

    public NewestHotTopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSimOperator() {
        getModel().requestNewestHotTopics(UserSession.getUserId(), getCommonParams(), this);
    }
    @Override
    protected NewestHotTopicModel createModel() {
        return new NewestHotTopicModel();
    }

    @Override
    public void showNewestHotTopics(NewestHotTopicBean.DataBean data) {

        // notifyComplete is called on both the success and the failure path before the result is
        // handed on.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void showError(String message) {

        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        onError2(errorCode, errorMsg);
    }
}
