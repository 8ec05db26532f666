/*
 * Sends a complete-punishment request for a caller-given user id and turns the callbacks into
 * output. Success publishes the bean on liveData, a transport failure shows a short toast and
 * server error codes go to onError2.
 */
package com.garlelio.zxpa.module_game.online.complete;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class CompletePunishViewModel extends MyBaseViewModel<CompletePunishModel, DataNullBean.DataBean>
        implements CompletePunishContract.View2 {

    public CompletePunishViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }

    @Override
    public void onFailure(String message) {
        // notifyComplete is called before the toast, as the success path calls it before setting
        // liveData.
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    public void hasPermission(String userId) {
        // Unlike the apply-join view model, the user id comes from the caller rather than
        // UserSession.
        getModel().completePunish(userId, getCommonParams(), this);
    }

    @Override
    protected CompletePunishModel createModel() {
        return new CompletePunishModel();
    }
}
