/*
 * Declares the callbacks through which a follow-player page request reports either its loaded data
 * or an error message.
 */
package com.garlelio.zxpa.module_game.fp_game;

import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface FollowPlayerContract {
    /**
     * description：返回操作的接口
     */
    interface FollowPlayerView extends ErrorCallback {

        void onError(String s);

        void onDataLoaded(FollowPlayerGameBean.DataBean data);
    }
}
