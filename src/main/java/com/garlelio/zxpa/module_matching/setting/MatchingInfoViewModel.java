/*
 * Loads the current user's matching information through a SettingPresenter model and exposes it
 * via liveData. getSimOperator passes the UserSession id, common parameters and this object as the
 * SettingContract.SettingView callback. Loaded data and string errors both call notifyComplete
 * first; coded errors go to handleError.
 */
package com.garlelio.zxpa.module_matching.setting;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class MatchingInfoViewModel extends MyBaseViewModel<SettingPresenter, MatchingInfoBean.DataBean> implements SettingContract.SettingView {

    public MatchingInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(String mess) {
        notifyComplete();
        ToastManager.getInstance().showShort(mess);
    }

    @Override
    public void onMatchingInfoLoaded(MatchingInfoBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    public void getSimOperator() {
        String userId = UserSession.getUserId();
        getModel().requestMatchingInfo(userId, getCommonParams(), this);

    }

    /**
     * The base class obtains its model through this factory, so getModel() returns a
     * SettingPresenter.
     */
    @Override
    protected SettingPresenter createModel() {
        return new SettingPresenter();
    }

    @Override
    public void onError(int code, String mess) {
        // No completion signal or toast is issued here, only the base handling.
        handleError(code,mess);
    }
}
