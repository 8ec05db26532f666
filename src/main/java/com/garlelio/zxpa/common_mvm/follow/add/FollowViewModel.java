/*
 * Lets the UI follow a user: follow adds the session user id and common parameters and makes this
 * object the model's callback. Success ends the loading state and publishes the data through
 * liveData. A code error goes to onError2, and a request failure ends loading and shows a toast.
 */
package com.garlelio.zxpa.common_mvm.follow.add;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 关注用户
 */
public class FollowViewModel extends MyBaseViewModel<FollowModel, FollowBean.DataBean> implements FollowContract.FollowView {
    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected FollowModel createModel() {
        return new FollowModel();
    }

    /**
     * 关注
     *
     * @param otherUserId 被关注用户id
     * @param type        类型
     */
    public void follow(String otherUserId, String type) {
        getModel().follow(UserSession.getUserId(), otherUserId, type, getCommonParams(), this);
    }

    /**
     * 以空类型关注用户
     *
     * @param otherUserId 被关注用户id
     */
    public void hasPermission(String otherUserId) {
        // Same request as follow, with an empty string as the type.
        follow(otherUserId, "");
    }

    @Override
    public void onSuccess(FollowBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        onError2(errCode, errMsg);
    }

    @Override
    public void onError(String errMsg) {
        // Ends loading the same way success does, then toasts the message.
        notifyComplete();
        ToastManager.getInstance().showShort(errMsg);
    }
}
