/*
 * Declares the callback that MatchingModel reports to: start success with data, transport failure
 * message, plus coded errors from ErrorCallback.
 */
package com.garlelio.zxpa.module_game.matching.add;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 匹配对战模块相关
 */
interface MatchingContract {

    interface MatchingCallback extends ErrorCallback {
        /**
         * 开启匹配成功的回调
         *
         * @param data
         */
        void onMatchSuccess(DataNullBean.DataBean data);

        void onMatchError(String message);
    }

}
