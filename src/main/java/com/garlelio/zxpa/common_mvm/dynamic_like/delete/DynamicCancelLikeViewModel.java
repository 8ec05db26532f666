/*
 * Exposes cancel-like to the UI: cancelLike fills in the session user id and common parameters and
 * hands itself to the model as the callback. Success ends the loading state and publishes the data
 * through liveData. Failure also ends it, shows a toast, and posts a status result carrying the
 * position.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.delete;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 动态-取消点赞
 */
public class DynamicCancelLikeViewModel extends MyBaseViewModel<DynamicCancelLikeModel, PositionBean.DataBean> implements DynamicCancelLikeContract.DynamicCancelLikeView {
    public DynamicCancelLikeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DynamicCancelLikeModel createModel() {
        return new DynamicCancelLikeModel();
    }

    /**
     * 取消点赞
     */
    public void cancelLike(String id, String type, int position) {
        getModel().cancelLike(UserSession.getUserId(), id, type, position, getCommonParams(), this);
    }

    @Override
    public void onSuccess(PositionBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String message, int position) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
        //发送动态-取消点赞结果
        postResult(new StatusResult("DynamicCancelLikeViewModel", position));
    }
}
