/*
 * Declares the callbacks for posting a reply: the posted reply's data, a failure message, and the
 * inherited error callback.
 */
package com.garlelio.zxpa.comment.detail.child;

import com.garlelio.zxpa.common_server.bean.ChildCommentBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ChildCommentContract {

    interface View2 extends ErrorCallback {

        void onCommentLoaded(ChildCommentBean.DataBean data);

        void onCommentError(String msg);

    }
}
