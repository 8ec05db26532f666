/*
 * Callback contract through which the topic detail model reports a loaded topic or an error.
 */
package com.garlelio.zxpa.module_dynamic.topic.detail;

import com.garlelio.zxpa.common_server.bean.TopicDetailBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface TopicDetailContract {

    interface Callback extends ErrorCallback {
        void onSuccess(TopicDetailBean.DataBean dataBean);
        void onError(String msg);
    }
}
