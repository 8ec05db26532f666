/*
 * Callbacks the ranking presenter uses: a plain message on network failure, the loaded ranking
 * data, and ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.room.rewardranking;

import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RewardRankingContract {

    interface View2 extends ErrorCallback {

        void onError(String error);

        void onDataLoaded(RewardRankingBean.DataBean dataBean);
    }
}
