/*
 * Deletes a comment for the logged-in user and exposes the outcome. Success data goes into
 * liveData, transport failures end loading and show a toast, and server error codes are handed to
 * the base class's onError2.
 */
package com.garlelio.zxpa.common_mvm.comment.delete;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DeleteCommentViewModel extends MyBaseViewModel<DeleteCommentModel, DataNullBean.DataBean> implements DeleteCommentContract.DeleteCommentView {

    public DeleteCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DeleteCommentModel createModel() {
        return new DeleteCommentModel();
    }


    @Override
    public void onError(int errCode, String msg) {
        // Server error handling is left entirely to the shared base logic.
        super.onError2(errCode, msg);
    }

    /**
     * 删除失败
     *
     * @param msg msg
     */
    @Override
    public void onDeleteFailure(String msg) {
        // Failure ends the loading state first. No liveData value is set, so observers get only
        // the toast.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    /**
     * 删除评论
     */
    public void hasPermission(String commentId) {
        ((DeleteCommentModel) getModel())
                .requestDelete(UserSession.getUserId(), commentId, getCommonParams(), this);
    }

    @Override
    public void onDeleteSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }
}
