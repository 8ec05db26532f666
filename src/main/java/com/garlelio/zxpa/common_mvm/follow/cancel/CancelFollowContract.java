/*
 * Declares the unfollow request callbacks: follow data on success, or an error message when the
 * request fails.
 */
package com.garlelio.zxpa.common_mvm.follow.cancel;

import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/***
 * 取关
 */
interface CancelFollowContract {
    interface CancelFollowView extends ErrorCallback {
        void onSuccess(FollowBean.DataBean dataBean);

        void onError(String errMsg);
    }
}
