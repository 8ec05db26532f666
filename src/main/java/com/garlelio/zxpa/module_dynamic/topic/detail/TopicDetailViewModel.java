/*
 * Bridges the topic page and TopicDetailModel, registering itself as the model's callback for each
 * request. Success ends the loading state and publishes the data on liveData, which the activity
 * binds into the header. String errors end loading and show a toast; coded errors go to
 * handleError.
 */
package com.garlelio.zxpa.module_dynamic.topic.detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.TopicDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class TopicDetailViewModel extends MyBaseViewModel<TopicDetailModel, TopicDetailBean.DataBean> implements TopicDetailContract.Callback{

    public TopicDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected TopicDetailModel createModel() {
        return new TopicDetailModel();
    }
    @Override
    public void onError(int code, String msg) {
        // Unlike the string error path, this one does not call notifyComplete here.
        handleError(code, msg);
    }

    /**
     * Sends the topic detail request for topicId with the user's id and the shared common params.
     */
    public void hasPermission(String topicId) {
        getModel().requestTopicDetail(UserSession.getUserId(), topicId, getCommonParams(), this);
    }

    @Override
    public void onError(String msg) {
        // liveData is left untouched, so the header keeps its previous values.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onSuccess(TopicDetailBean.DataBean dataBean) {
        notifyComplete();
        // A null dataBean is still published; the activity's bindTopicInfo ignores it.
        liveData.setValue(dataBean);
    }
}
