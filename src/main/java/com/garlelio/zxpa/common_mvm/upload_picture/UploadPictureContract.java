/*
 * Declares the callback a single picture upload uses to return the picture data with its index, a
 * failure message, or an error code.
 */
package com.garlelio.zxpa.common_mvm.upload_picture;

import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UploadPictureContract {
    interface UploadPictureCallback extends ErrorCallback {
        void onUploadError(String msg);

        void onUploadSuccess(UploadPictureBean.DataBean response);
    }
}
