/*
 * Callback contract for slide loading: loaded data, failure messages, and server error codes
 * through ErrorCallback.
 */
package com.garlelio.zxpa.module_matching.index;

import com.garlelio.zxpa.common_server.bean.PageSlideBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PageSlideContract {
    interface View2 extends ErrorCallback {
        void onSlideLoaded(PageSlideBean.DataBean data);

        void onSlideError(String msg);
    }
}
