/*
 * Declares the callbacks a comment detail screen implements: a failure message, a loaded detail,
 * and the inherited error callback.
 */
package com.garlelio.zxpa.comment.detail;

import com.garlelio.zxpa.common_server.bean.CommentDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CommentDetailContract {

    interface View2 extends ErrorCallback {

        void onDetailError(String msg);

        void onDetailLoaded(CommentDetailBean.DataBean data);
    }
}
