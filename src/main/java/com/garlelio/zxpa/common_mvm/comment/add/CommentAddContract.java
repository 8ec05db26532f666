/*
 * Declares the callbacks a comment submission reports through: a failure message, the created
 * comment on success, and server error codes via the inherited onError.
 */
package com.garlelio.zxpa.common_mvm.comment.add;

import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CommentAddContract {
    interface CommentAddView extends ErrorCallback {
        /**
         * 提交评论失败
         *
         * @param info msg
         */
        void onSubmitFailure(String info);

        /**
         * 评论成功
         */
        void onCommentSuccess(CommentListBean.DataBean.CommentBean bean);
    }
}
