/*
 * Declares the view callback that score requests report to: a loaded score bean, a message-only
 * error, or the error callbacks it inherits.
 */
package com.garlelio.zxpa.module_matching.appearance_level;

import com.garlelio.zxpa.common_server.bean.AppearanceLevelScoreBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface ScoreContract {

    interface ScoreView extends ErrorCallback {
        void onScoreLoaded(AppearanceLevelScoreBean.DataBean data);
        void onError(String message);
    }
}
