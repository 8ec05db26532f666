/*
 * Connects DegreesActivity to DetailPresenter. hasPermission asks the presenter for the detail
 * between the user id from UserSession and another user, passing itself as the callback. Results
 * either land in liveData or appear as a toast, and server error codes go to handleError.
 */
package com.garlelio.zxpa.module_matching.degrees;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DetailViewModel extends MyBaseViewModel<DetailPresenter, MatchingDetailBean.DataBean> implements DetailContract.DetailCallback {

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showDetail(MatchingDetailBean.DataBean data) {
        // notifyComplete runs on both outcomes, here before the value is published to observers.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void showError(String errorMsg) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }

    public void hasPermission(String otherUserId) {
        getModel().requestDetail(UserSession.getUserId(), otherUserId, getCommonParams(), DetailViewModel.this);
    }

    @Override
    protected DetailPresenter createModel() {
        return new DetailPresenter();
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

}
