/*
 * Declares the callbacks a gift-giving request reports to: success data, a transport failure
 * message, and coded errors.
 */
package com.garlelio.zxpa.module_game.online.reward_gift;

import com.garlelio.zxpa.common_server.bean.RewardGiftBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 打赏
 */

interface RewardGiftContract {

    interface RewardGiftView extends ErrorCallback {

        void onRewardSuccess(RewardGiftBean.DataBean data);

        void onRewardError(String msg);
    }
}
