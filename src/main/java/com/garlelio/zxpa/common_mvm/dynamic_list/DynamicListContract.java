/*
 * Declares the callbacks for a dynamic list request: the page data on success, or an error message
 * on failure.
 */
package com.garlelio.zxpa.common_mvm.dynamic_list;

import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/***
 * 动态列表
 */
interface DynamicListContract {
    interface DynamicListView extends ErrorCallback {
        void onSuccess(DynamicListBean.DataBean dataBean);
        void onError(String errMsg);
    }
}
