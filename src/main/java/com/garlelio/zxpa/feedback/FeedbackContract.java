/*
 * Declares the callback through which FeedbackRepository reports a submit result: success data, a
 * transport failure message, or a server error code and message through ErrorCallback.
 */
package com.garlelio.zxpa.feedback;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface FeedbackContract {


    interface ResultListener extends ErrorCallback {

        /**
         *
         * @param dataBean DataBean
         */
        void onSuccess(DataNullBean.DataBean dataBean);

        /**
         * @param t 内容
         */
        void onFailure(String t);

    }


}
