/*
 * Callbacks through which PublishRepository reports a publish attempt: success with the returned
 * data, a failure message, and error codes through ErrorCallback.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PublishContract {
    interface PublishView extends ErrorCallback {
        /**
         * 发布成功
         */
        void onPublishSuccess(DataNullBean.DataBean result);

        /**
         * 发布失败
         */
        void showError(String errMsg);
    }
}
