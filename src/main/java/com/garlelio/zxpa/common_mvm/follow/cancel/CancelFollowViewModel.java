/*
 * Lets the UI unfollow a user and receives the model's replies. This class starts the request from
 * hasPermission, which adds the session user id and common parameters and registers this object as
 * the callback. Success ends loading and publishes the data through liveData. A code error goes to
 * onError2, and a request failure ends loading and shows a toast.
 */
package com.garlelio.zxpa.common_mvm.follow.cancel;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 取消关注用户
 */
public class CancelFollowViewModel extends MyBaseViewModel<CancelFollowModel, FollowBean.DataBean> implements CancelFollowContract.CancelFollowView {
    public CancelFollowViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CancelFollowModel createModel() {
        return new CancelFollowModel();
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
        notifyComplete();
        ToastManager.getInstance().showShort(errMsg);
    }

    /**
     * 取消关注
     *
     * @param otherUserId 被关注用户id
     */
    public void hasPermission(String otherUserId) {
        getModel().cancelFollow(UserSession.getUserId(), otherUserId, getCommonParams(), this);
    }
}
