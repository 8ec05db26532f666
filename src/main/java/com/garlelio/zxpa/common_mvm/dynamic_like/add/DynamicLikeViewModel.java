/*
 * Sends a like for the current user and reports the outcome. Success puts the position-tagged bean
 * into liveData. Any failure ends loading, toasts the message and posts a StatusResult carrying
 * the position, while server error codes also go to the base onError2.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.add;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 动态点赞  ViewModel
 */
public class DynamicLikeViewModel extends MyBaseViewModel<DynamicLikeModel, PositionBean.DataBean> implements DynamicLikeContract.DynamicLikeView {

    public DynamicLikeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DynamicLikeModel createModel() {
        return new DynamicLikeModel();
    }


    @Override
    public void onError(int errCode, String msg) {
        // On a server error this runs after onLikeFailure, because the model calls both.
        super.onError2(errCode, msg);
    }

    @Override
    public void onLikeFailure(int position,String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
        // The status carries the position so observers can tell which item failed.
        postResult(new StatusResult("DynamicLikeViewModel",position));
    }

    @Override
    public void onLikeSuccess(PositionBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }



    /**
     * 点赞
     * @param dynamicId dynamicId
     * @param style style
     */
    public void likeDynamic(String dynamicId, String style, int position) {
        ((DynamicLikeModel) getModel())
                .requestLike(UserSession.getUserId(), dynamicId, style, position, getCommonParams(), this);
    }

}
