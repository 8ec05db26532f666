/*
 * Callback contract for the photo frame screen, carrying only ErrorCallback.
 */
package com.garlelio.zxpa.photo_frame;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PhotoFrameContract {

    interface View2 extends ErrorCallback {

    }
}
