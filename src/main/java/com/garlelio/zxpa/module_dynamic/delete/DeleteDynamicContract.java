/*
 * Callbacks a delete request reports to: transport failure with a message, success with the
 * response data, and server errors through the inherited ErrorCallback.
 */
package com.garlelio.zxpa.module_dynamic.delete;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DeleteDynamicContract {
    interface DeleteDynamicView extends ErrorCallback {
        void onDeleteFailed(String msg);

        void onDeleteSuccess(DataNullBean.DataBean data);
    }
}
