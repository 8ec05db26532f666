/*
 * Bridges SearchTopicModel and SearchTopicFragment: hasPermission starts a search for the given
 * keyword with the session user id and common parameters, passing itself as the callback. Results
 * are posted to liveData for the fragment's observer. A failure message becomes a short toast, and
 * server error codes are handed to onError2.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.SearchTopicBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.example.fansonlib.utils.toast.ToastManager;

import io.reactivex.annotations.NonNull;

public class SearchTopicViewModel extends MyBaseViewModel<SearchTopicModel, SearchTopicBean.DataBean> implements SearchTopicContract.SearchTopicView {

    public SearchTopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void hasPermission(String keyword) {
        getModel().requestSearchTopics(UserSession.getUserId(), keyword, getCommonParams(), this);
    }
    @Override
    protected SearchTopicModel createModel() {
        return new SearchTopicModel();
    }

    @Override
    public void showSearchResult(SearchTopicBean.DataBean data) {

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
