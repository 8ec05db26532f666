/*
 * Declares the callbacks for a like request: failure carries the list position and a message,
 * success carries the data bean, and server error codes use onError.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.add;

import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DynamicLikeContract {
    interface DynamicLikeView extends ErrorCallback {
        /**
         * 点赞失败
         *
         * @param msg msg
         */
        void onLikeFailure(int position,String msg);

        /**
         * 点赞成功
         */
        void onLikeSuccess(PositionBean.DataBean dataBean);
    }
}
