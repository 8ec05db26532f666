/*
 * Declares the callback an avatar upload uses to return the uploaded picture data, a failure
 * message, or an error code.
 */
package com.garlelio.zxpa.common_mvm.upload_avatar;

import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface UploadAvatarContract {
    interface UploadAvatarCallback extends ErrorCallback {
        void onUploadError(String msg);

        void onUploadSuccess(UploadPictureBean.DataBean response);
    }
}
