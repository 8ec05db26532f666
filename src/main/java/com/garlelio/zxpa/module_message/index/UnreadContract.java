package com.garlelio.zxpa.module_message.index;

import com.garlelio.zxpa.common_server.bean.UnreadBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UnreadContract {
    interface UnreadCallback extends ErrorCallback {
        void onUnreadSuccess(UnreadBean.DataBean dataBean);

        void onUnreadError(String msg);
    }
}
