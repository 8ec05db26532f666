/*
 * Submits replies through ChildCommentPresenter and turns each outcome into either live data or a
 * StatusResult posted for observers. A successful post ends the loading state and publishes the
 * reply. A transport failure ends loading, posts the ChildCommentViewModel status and shows a
 * toast. Server error codes post a status without calling notifyComplete.
 */
package com.garlelio.zxpa.comment.detail.child;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.ChildCommentBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ChildCommentViewModel extends MyBaseViewModel<ChildCommentPresenter, ChildCommentBean.DataBean>
        implements ChildCommentContract.View2 {

    public ChildCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int code, String msg) {
        // Code 500 is treated as a posting ban: observers get a prohibition status, and the flag
        // and reason are stored in the key-value store. Code 0 posts the generic status and shows
        // the message as a toast. Any other code posts the generic status with no message.
        if (code == 500) {
            postResult(new StatusResult("prohibition", msg));

            KvStoreManager.getInstance().putInt("prohibition", 1);
            KvStoreManager.getInstance().putString("prohibition_reason", msg);

        } else if (code == 0) {
            postResult(new StatusResult("ChildCommentViewModel"));
            ToastManager.getInstance().showShort(msg);
        } else {
            postResult(new StatusResult("ChildCommentViewModel"));
        }
    }

    public void submitComment(String dynamicId, String commentId, String content, String sendState) {
        getModel().submitChildComment(UserSession.getUserId(), dynamicId, commentId, content, sendState, getCommonParams(), this);
    }

    @Override
    protected ChildCommentPresenter createModel() {
        return new ChildCommentPresenter();
    }

    @Override
    public void onCommentLoaded(ChildCommentBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onCommentError(String msg) {
        notifyComplete();
        postResult(new StatusResult("ChildCommentViewModel"));
        ToastManager.getInstance().showShort(msg);
    }
}
