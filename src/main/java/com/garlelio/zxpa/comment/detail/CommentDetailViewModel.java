/*
 * Turns CommentDetailPresenter results into view model state. A successful load ends the loading
 * state and publishes the detail to live data. A failure message ends it and shows a toast, and
 * server error codes are passed to onError2.
 */
package com.garlelio.zxpa.comment.detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.CommentDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class CommentDetailViewModel extends MyBaseViewModel<CommentDetailPresenter, CommentDetailBean.DataBean> implements CommentDetailContract.View2 {

    public CommentDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    public void onDetailError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onDetailLoaded(CommentDetailBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    /**
     * Starts a detail request for comment id as the current session user. The result arrives
     * through onDetailLoaded, onDetailError or onError.
     */
    public void hasPermission(String id) {
        getModel().requestCommentDetail(UserSession.getUserId(), id, getCommonParams(), this);
    }

    @Override
    protected CommentDetailPresenter createModel() {
        return new CommentDetailPresenter();
    }
}
