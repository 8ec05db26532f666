/*
 * Callback contract through which SearchTopicModel reports search results, a server error code or
 * a request failure message.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import com.garlelio.zxpa.common_server.bean.SearchTopicBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SearchTopicContract {

    interface SearchTopicView extends ErrorCallback {

        void showSearchResult(SearchTopicBean.DataBean data);
        void showError(String message);
    }
}
