/*
 * Declares the callback through which subject loading reports loaded data, a transport failure
 * message, or an error code.
 */
package com.garlelio.zxpa.module_game.subject;

import com.garlelio.zxpa.common_server.bean.SubjectBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SubjectContract {
    interface SubjectCallback extends ErrorCallback {
        void onSubjectLoaded(SubjectBean.DataBean data);

        void onSubjectFailed(String err);
    }
}
