/*
 * Declares the callbacks a cancel-like request reports to: the response data on success, or a
 * message with its list position on failure.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.delete;

import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/***
 * 动态点赞-取消点赞
 */
interface DynamicCancelLikeContract {
    interface DynamicCancelLikeView extends ErrorCallback {
        void onSuccess(PositionBean.DataBean dataBean);
        void onError(String errMsg, int position);
    }
}
