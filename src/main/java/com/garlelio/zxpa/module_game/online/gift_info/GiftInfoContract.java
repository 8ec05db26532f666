/*
 * Declares the callbacks a gift-info request reports to: loaded data, a transport failure message,
 * and coded errors through ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.gift_info;

import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 礼物信息
 */

interface GiftInfoContract {

    interface GiftInfoView extends ErrorCallback {

        void onGiftInfoLoaded(GiftInfoBean.DataBean data);

        void onGiftInfoError(String msg);
    }
}
