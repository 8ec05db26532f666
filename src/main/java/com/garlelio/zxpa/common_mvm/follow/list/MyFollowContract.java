/*
 * Declares the followed-users list callbacks: the page data on success, or an error message on
 * failure.
 */
package com.garlelio.zxpa.common_mvm.follow.list;

import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/***
 * 获取我关注的列表
 */
interface MyFollowContract {
    interface MyFollowView extends ErrorCallback {
        void onSuccess(MyFollowBean.DataBean dataBean);
        void onError(String errMsg);
    }
}
