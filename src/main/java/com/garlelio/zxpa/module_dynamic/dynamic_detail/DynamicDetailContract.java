/*
 * Callbacks a detail request reports to: loaded data, transport failure with a message, and server
 * errors through the inherited ErrorCallback.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_detail;

import com.garlelio.zxpa.common_server.bean.DynamicDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DynamicDetailContract {
    interface DynamicDetailView extends ErrorCallback {
        void onDetailLoaded(DynamicDetailBean.DataBean data);

        void onDetailFailed(String msg);
    }
}
