/*
 * Declares the callback the grade request reports to: grade data on success, or a failure message.
 */
package com.garlelio.zxpa.grade;

import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UserGradeContract {

    interface View2 extends ErrorCallback {
        void onSuccess(UserGradeBean.DataBean dataBean);
        void onError(String msg);
    }

}
