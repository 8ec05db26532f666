/*
 * Loads comment pages for the current user, ten at a time, and publishes each page to liveData.
 * Transport failures show a toast, and server errors go to the base onError2.
 */
package com.garlelio.zxpa.common_mvm.comment.select;

import android.app.Application;
import android.text.TextUtils;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 评论列表 ViewModel
 */
public class CommentListViewModel extends MyBaseViewModel<CommentListModel, CommentListBean.DataBean> implements CommentListContract.CommentListView {

    /**
     * Cached user id. It is read from UserSession only while it is null or empty, and reused after
     * that.
     */
    private String userId;

    public CommentListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CommentListModel createModel() {
        return new CommentListModel();
    }


    @Override
    public void onError(int errCode, String msg) {
        onError2(errCode, msg);
    }

    @Override
    public void onLoadFailure(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onLoadSuccess(CommentListBean.DataBean data) {
        // liveData holds only the most recent page.
        notifyComplete();
        liveData.setValue(data);
    }

    /**
     * 加载评论列表
     *
     * @param dynamicId 动态id
     * @param pageNum   页码
     */
    public void loadComments(String dynamicId, int pageNum) {
        // TextUtils.isEmpty treats both null and an empty string as missing; the page size sent
        // below is fixed at 10.
        if (TextUtils.isEmpty(userId)) {
            userId = UserSession.getUserId();
        }
        ((CommentListModel) getModel())
                .requestComments(userId, dynamicId, 10, pageNum, getCommonParams(), this);
    }

}
