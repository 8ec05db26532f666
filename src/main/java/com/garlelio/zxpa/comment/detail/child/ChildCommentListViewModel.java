/*
 * Loads pages of replies for a comment through ChildCommentListPresenter and publishes each page
 * to live data. A transport failure ends the loading state and shows a toast, and server error
 * codes go to onError2.
 */
package com.garlelio.zxpa.comment.detail.child;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ChildCommentListViewModel extends MyBaseViewModel<ChildCommentListPresenter, ChildCommentListBean.DataBean>
        implements ChildCommentListContract.View2 {

    public ChildCommentListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    /**
     * Page size is fixed at 10. pageNum is passed through unchanged, so the caller chooses the
     * numbering base.
     */
    public void loadChildComments(String commentId, int pageNum) {
        getModel().requestChildComments(UserSession.getUserId(), commentId,
                10, pageNum, getCommonParams(), this);
    }

    @Override
    protected ChildCommentListPresenter createModel() {
        return new ChildCommentListPresenter();
    }

    @Override
    public void onChildListLoaded(ChildCommentListBean.DataBean data) {
        notifyComplete();
        // Each loaded page replaces the previous live-data value; pages do not accumulate here.
        liveData.setValue(data);
    }

    @Override
    public void onChildListError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }
}
