/*
 * Declares the callback for the recommend-friend request: success with data, an error with a
 * message only, and ErrorCallback's coded error.
 */
package com.garlelio.zxpa.module_matching.recommend_friend;

import com.garlelio.zxpa.common_server.bean.RecommendFriendBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RecommendFriendContract {

    interface View extends ErrorCallback {
        void onSuccess(RecommendFriendBean.DataBean data);

        void onError(String mess);
    }

}
