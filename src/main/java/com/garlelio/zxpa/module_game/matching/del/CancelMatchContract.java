/*
 * Declares the callback CancelMatchModel reports to: success with the whole response, transport
 * failure message, plus coded errors from ErrorCallback.
 */
package com.garlelio.zxpa.module_game.matching.del;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 匹配对战模块相关
 */
interface CancelMatchContract {

    interface CancelMatchCallback extends ErrorCallback {
        /**
         * 取消匹配的回调
         * @param data
         */
        void onCancelSuccess(DataNullBean data);
        void onCancelError(String message);
    }

}
