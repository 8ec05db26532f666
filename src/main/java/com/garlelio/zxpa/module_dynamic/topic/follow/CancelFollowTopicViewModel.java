/*
 * Lets the UI unfollow a topic by acting as the presenter's view. cancelFollowTopic passes the
 * session user id, the topic id and the common parameters to the presenter, with this object as
 * the callback. On success it ends the loading state, publishes the data through liveData and
 * posts a StatusResult tagged with this class's name. A message-only failure ends loading and
 * shows a short toast, and a coded error goes to onError2.
 */
package com.garlelio.zxpa.module_dynamic.topic.follow;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class CancelFollowTopicViewModel extends MyBaseViewModel<CancelFollowTopicPresenter, DataNullBean.DataBean> implements CancelFollowContract.CancelFollowView {
    public CancelFollowTopicViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int resultCode, String msg) {
        onError2(resultCode, msg);
    }

    @Override
    public void onError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }


    public void cancelFollowTopic(String topic_id) {
        getModel().cancelFollowTopic(UserSession.getUserId(), topic_id, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
        postResult(new StatusResult("CancelFollowTopicViewModel"));
    }

    @Override
    protected CancelFollowTopicPresenter createModel() {
        return new CancelFollowTopicPresenter();
    }
}
