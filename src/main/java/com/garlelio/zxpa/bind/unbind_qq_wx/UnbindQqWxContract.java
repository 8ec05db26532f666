/*
 * Callbacks through which the unbind presenter reports its outcome to the screen that started it.
 */
package com.garlelio.zxpa.bind.unbind_qq_wx;

import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UnbindQqWxContract {
    interface View extends ErrorCallback {
        void error(String msg);

        void unbindSuccess(BindQqWxBean.DataBean data);
    }
}
