/*
 * Declares the callbacks through which the like-list request reports a loaded page or an error.
 */
package com.garlelio.zxpa.like.list;

import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 点赞列表mvm架构
 */
interface LikeListContract {

    interface LikeListView extends ErrorCallback {
        void onError(String error);

        void onLoaded(LikeListBean.DataBean data);
    }

}
