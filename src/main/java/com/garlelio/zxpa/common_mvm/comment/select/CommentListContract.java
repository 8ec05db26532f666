/*
 * Declares the callbacks for loading one page of comments: a failure message, the page data on
 * success, and server error codes via the inherited onError.
 */
package com.garlelio.zxpa.common_mvm.comment.select;

import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CommentListContract {
    interface CommentListView extends ErrorCallback {
        /**
         * 加载失败
         *
         * @param info msg
         */
        void onLoadFailure(String info);

        /**
         * 成功
         */
        void onLoadSuccess(CommentListBean.DataBean data);
    }
}
