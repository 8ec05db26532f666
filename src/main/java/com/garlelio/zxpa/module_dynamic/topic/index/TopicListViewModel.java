/*
 * Loads topic lists for the UI by acting as the presenter's callback. loadFollow, loadHot and
 * loadNewest each pass the type string "follow", "hot" or "newest", with the page, to requestList,
 * which adds the session user id and the common parameters. On success it ends loading and
 * publishes the page through liveData, without posting a StatusResult. A message-only failure ends
 * loading and shows a toast, and a coded error goes to onError2.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class TopicListViewModel extends MyBaseViewModel<TopicListPresenter, TopicListBean.DataBean> implements TopicListContract.TopicListView {
    public TopicListViewModel(@NonNull Application application) {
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

    public void loadFollow(int page) {
        requestList("follow", page);
    }

    public void loadHot(int page) {
        requestList("hot", page);
    }

    public void loadNewest(int page) {
        requestList("newest", page);
    }

    private void requestList(String type, int page) {
        // A new request is sent on every call; an earlier request that is still pending is not
        // cancelled.
        getModel().loadTopicList(UserSession.getUserId(), type, page, getCommonParams(), this);
    }

    @Override
    public void onSuccess(TopicListBean.DataBean data) {
        notifyComplete();
        // Each response replaces the liveData value, so observers receive one page per update
        // rather than an accumulated list.
        liveData.setValue(data);
    }

    @Override
    protected TopicListPresenter createModel() {
        return new TopicListPresenter();
    }
}
