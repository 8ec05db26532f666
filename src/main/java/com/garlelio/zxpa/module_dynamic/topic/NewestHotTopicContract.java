/*
 * Callback contract through which NewestHotTopicModel reports topic data, a server error code or a
 * request failure message.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface NewestHotTopicContract {

    interface NewestHotTopicView extends ErrorCallback {

        void showNewestHotTopics(NewestHotTopicBean.DataBean data);
        void showError(String message);
    }
}
