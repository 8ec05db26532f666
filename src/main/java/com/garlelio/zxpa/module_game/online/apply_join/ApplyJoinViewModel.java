/*
 * Starts an apply-join request for the signed-in user and turns the model's callbacks into
 * view-model output. A successful reply sets liveData and a transport failure shows a short toast.
 * Server error codes go to onError2.
 */
package com.garlelio.zxpa.module_game.online.apply_join;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ApplyJoinViewModel extends MyBaseViewModel<ApplyJoinModel, DataNullBean.DataBean>
        implements ApplyJoinContract.View2 {

    public ApplyJoinViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int code, String message) {
        // Forwards server codes other than 1 to the base class's onError2.
        onError2(code, message);
    }

    @Override
    public void onFailure(String message) {
        // Both the failure and success paths call notifyComplete before showing or publishing
        // anything.
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    public void hasPermission(String roomId) {
        // The user id comes from UserSession and the shared params from getCommonParams, with this
        // view model passed as the callback.
        getModel().applyJoin(UserSession.getUserId(), roomId, getCommonParams(), this);
    }

    @Override
    protected ApplyJoinModel createModel() {
        return new ApplyJoinModel();
    }
}
