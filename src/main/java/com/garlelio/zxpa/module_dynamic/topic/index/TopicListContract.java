/*
 * Declares the callback that a topic list request reports to: success with one page of data, or a
 * failure message.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface TopicListContract {
    interface TopicListView extends ErrorCallback {
        void onSuccess(TopicListBean.DataBean data);

        void onError(String msg);
    }
}
