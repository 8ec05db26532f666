/*
 * Declares the callback that the details model reports to: a loaded data bean or a plain error
 * message, plus the coded onError inherited from ErrorCallback.
 */
package com.garlelio.zxpa.module_goods.details;

import com.garlelio.zxpa.common_server.bean.PhotoFrameDetailsBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 照片挂框
 */
interface PhotoFrameDetailsContract {

    interface PhotoFrameDetailsView extends ErrorCallback {

        void onDetailsLoaded(PhotoFrameDetailsBean.DataBean data);

        void onError(String errorMsg);
    }
}
