/*
 * Submits a comment for the current user and turns the model's callbacks into view state. A posted
 * comment goes into liveData, while failures and server errors are published as StatusResult
 * values, some with a toast. A code-500 reply is also written to KvStoreManager under the
 * prohibition keys, so the state outlives this ViewModel.
 */
package com.garlelio.zxpa.common_mvm.comment.add;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 评论 ViewModel
 */
public class CommentViewModel extends MyBaseViewModel<CommentAddModel, CommentListBean.DataBean.CommentBean> implements CommentAddContract.CommentAddView {

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CommentAddModel createModel() {
        return new CommentAddModel();
    }


    /**
     * 提交评论
     *
     * @param dynamicId 动态id
     * @param content   内容
     * @param imgUrl    图片地址
     */
    public void submitComment(String dynamicId, String content, String imgUrl) {
        ((CommentAddModel) getModel())
                .requestComment(UserSession.getUserId(), dynamicId, content, imgUrl, getCommonParams(), this);
    }


    @Override
    public void onSubmitFailure(String msg) {
        notifyComplete();
        // Transport failures post the generic status tagged with this class name, then show the
        // message.
        postResult(new StatusResult("CommentViewModel"));
        ToastManager.getInstance().showShort(msg);
    }

    /**
     * 评论成功
     */
    @Override
    public void onCommentSuccess(CommentListBean.DataBean.CommentBean bean) {
        notifyComplete();
        // LiveData.setValue must run on the main thread, so this callback path has to arrive
        // there.
        liveData.setValue(bean);
    }

    @Override
    public void onError(int errCode, String msg) {
        // Code 0 also toasts the server message; every other non-1 code only posts the generic
        // status, with no toast.
        if (errCode == 500) {
            // 被禁止评论：通知并保存状态和原因
            postResult(new StatusResult("prohibition", msg));
            KvStoreManager.getInstance().putInt("prohibition",1);
            KvStoreManager.getInstance().putString("prohibition_reason",msg);
        } else if (errCode == 0) {
            postResult(new StatusResult("CommentViewModel"));
            ToastManager.getInstance().showShort(msg);
        } else {
            postResult(new StatusResult("CommentViewModel"));
        }
    }
}
