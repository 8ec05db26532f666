/*
 * Loads one page of the signed-in user's comments through MyCommentReplyPresenter and acts as that
 * presenter's callback. Success goes to liveData for the fragment's observer. A message-only error
 * becomes a toast plus an "error" status, and an error with a code goes to handleError.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class MyCommentReplyViewModel extends MyBaseViewModel<MyCommentReplyPresenter, MyCommentBean.DataBean> implements MyCommentReplyContract.ResultCallback {
    public MyCommentReplyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyCommentReplyPresenter createModel() {
        return new MyCommentReplyPresenter();
    }

    public void loadComments(int pageNum, String type){
        // The page size is fixed at 12, and type is passed through unchanged.
        getModel().loadComments(UserSession.getUserId(), type,12, pageNum, getCommonParams(), this);
    }

    @Override
    public void onCommentsLoaded(MyCommentBean.DataBean dataBean) {
        notifyComplete();
        // LiveData.setValue must run on the main thread, so this callback has to arrive there.
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String message) {
        ToastManager.getInstance().showShort(message);
        postResult(new StatusResult("error",message));
    }

    @Override
    public void onError(int code, String message) {
        handleError(code,message);
    }
}
