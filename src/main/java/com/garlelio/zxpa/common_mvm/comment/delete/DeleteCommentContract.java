/*
 * Declares the callbacks for a comment delete request: a failure message, the empty-data payload
 * on success, and server error codes through the inherited onError.
 */
package com.garlelio.zxpa.common_mvm.comment.delete;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DeleteCommentContract {
    interface DeleteCommentView extends ErrorCallback {
        /**
         * 删除失败
         *
         * @param info msg
         */
        void onDeleteFailure(String info);

        /**
         * 删除成功
         */
        void onDeleteSuccess(DataNullBean.DataBean data);
    }
}
