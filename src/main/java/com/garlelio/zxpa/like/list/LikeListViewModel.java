/*
 * Connects the like-list screen to LikeListModel. loadLikeList requests a page for the session
 * user, 12 items per page. A loaded page ends the loading state and is published through liveData.
 * A failure text is shown as a toast and posted as an "error" StatusResult, which makes the
 * activity stop refreshing; error codes go to onError2.
 */
package com.garlelio.zxpa.like.list;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class LikeListViewModel extends MyBaseViewModel<LikeListModel, LikeListBean.DataBean> implements LikeListContract.LikeListView {

    public LikeListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LikeListModel createModel() {
        return new LikeListModel();
    }

    @Override
    public void onLoaded(LikeListBean.DataBean data) {
        notifyComplete();
        // setValue is used, so the callback must arrive on the main thread.
        liveData.setValue(data);
    }

    @Override
    public void onError(String error) {
        ToastManager.getInstance().showShort(error);
        postResult(new StatusResult("error", error));
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }

    public void loadLikeList(int currentPage) {
        getModel().requestLikeList(UserSession.getUserId(), 12, currentPage, getCommonParams(), this);
    }


}
