/*
 * Callback from MyCommentReplyPresenter to the view model, carrying a loaded page of comments or
 * an error message.
 */
package com.garlelio.zxpa.comment.my_comment_reply;

import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface MyCommentReplyContract {
    interface ResultCallback extends ErrorCallback {
        void onCommentsLoaded(MyCommentBean.DataBean dataBean);
        void onError(String message);
    }
}
