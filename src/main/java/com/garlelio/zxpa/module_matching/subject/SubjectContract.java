/*
 * Declares the callbacks the presenter calls on its view: a loaded question set, a failure
 * message, and coded errors through ErrorCallback.
 */
package com.garlelio.zxpa.module_matching.subject;

import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SubjectContract {

    interface SubjectView extends ErrorCallback {

        void showSubject(MatchingSubjectBean.DataBean data);

        void showError(String msg);

    }

}
