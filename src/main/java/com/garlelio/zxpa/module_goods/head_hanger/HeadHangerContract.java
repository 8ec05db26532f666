/*
 * Defines the callbacks for a head-hanger page request: showData with the page, showError for
 * failed requests, plus ErrorCallback's coded errors.
 */
package com.garlelio.zxpa.module_goods.head_hanger;

import com.garlelio.zxpa.common_server.bean.HeadHangerBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface HeadHangerContract {
    interface View extends ErrorCallback {
        void showError(String msg);
        void showData(HeadHangerBean.DataBean data);
    }
}
