/*
 * Declares the callbacks for a paged reply list: a loaded page, a failure message, and the
 * inherited error callback.
 */
package com.garlelio.zxpa.comment.detail.child;

import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ChildCommentListContract {

    interface View2 extends ErrorCallback {

        void onChildListLoaded(ChildCommentListBean.DataBean data);

        void onChildListError(String msg);
    }
}
