/*
 * Callback contract for the system-notice request: success carries a page of data, onError(String)
 * a transport failure, coded errors come through ErrorCallback.
 */
package com.garlelio.zxpa.system_notice;

import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SystemNoticeContract {

    interface SystemNoticeView extends ErrorCallback {

        void onError(String error);

        void onSuccess(SystemNoticeBean.DataBean result);
    }
}
