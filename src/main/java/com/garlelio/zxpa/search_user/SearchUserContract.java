/*
 * Callback the model reports to: search data on success, the failure message on a request error,
 * and server codes through ErrorCallback.
 */
package com.garlelio.zxpa.search_user;

import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SearchUserContract {

    interface View2 extends ErrorCallback {
        void onSearchSuccess(SearchUserBean.DataBean response);
        void onSearchError(String errorMsg);
    }
}
