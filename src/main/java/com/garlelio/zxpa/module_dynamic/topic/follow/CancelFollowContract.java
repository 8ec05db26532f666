/*
 * Declares the callback that a cancel-follow request reports to: success with the response data,
 * or a failure message.
 */
package com.garlelio.zxpa.module_dynamic.topic.follow;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface CancelFollowContract {
    interface CancelFollowView extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onError(String msg);
    }
}
