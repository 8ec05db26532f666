/*
 * Declares the callbacks an edit-info request uses to report its result data or a plain error
 * message.
 */
package com.garlelio.zxpa.edit_info;

import com.garlelio.zxpa.common_server.bean.EditInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface EditInfoContract {
    interface View2 extends ErrorCallback {
        void onSuccess(EditInfoBean.DataBean data);

        void onError(String message);
    }
}
