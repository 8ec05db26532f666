/*
 * View model that requests the matching detail between the signed-in user and another user, and
 * publishes the result through the inherited liveData. It passes itself to the presenter as the
 * callback. Success calls notifyComplete and then posts the data, a transport failure calls
 * notifyComplete and then shows a toast, and server error codes go straight to the base onError2.
 */
package com.garlelio.zxpa.common_mvm.matching_detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 匹配详情
 */
public class DetailViewModel extends MyBaseViewModel<DetailPresenter, MatchingDetailBean.DataBean> implements DetailContract.DetailView {

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDetailLoaded(MatchingDetailBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);//将值传回给外面
    }


    @Override
    public void onDetailFailed(String errorMsg) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        // Unlike the other two outcomes, this one makes no notifyComplete call; handling is left
        // to the base onError2.
        onError2(errCode, errorMsg);
    }

    /**
     * 请求与另一用户的匹配详情
     */
    public void hasPermission(String otherUserId) {
        // Only starts the request; the result comes back later through onDetailLoaded,
        // onDetailFailed or onError.
        getModel().loadDetail(UserSession.getUserId(), otherUserId, getCommonParams(),this);
    }

    @Override
    protected DetailPresenter createModel() {
        return new DetailPresenter();
    }


}
