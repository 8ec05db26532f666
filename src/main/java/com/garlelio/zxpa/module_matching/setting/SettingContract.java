/*
 * Declares the callbacks SettingPresenter reports to: a string-only error besides those of
 * ErrorCallback, and the loaded matching settings.
 */
package com.garlelio.zxpa.module_matching.setting;

import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SettingContract {

    interface SettingView extends ErrorCallback {

        void onError(String msg);

        void onMatchingInfoLoaded(MatchingInfoBean.DataBean data);

    }
}
