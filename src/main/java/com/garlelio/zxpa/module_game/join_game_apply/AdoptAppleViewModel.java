/*
 * Sends the request that adopts one applicant into a room and reports the outcome to the screen.
 * adopt hands the ids and common parameters to AdoptApplyPresenter and registers itself as the
 * callback. On success the reply goes into liveData; on a network failure a toast shows; on a
 * server error code the error goes to onError2.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.example.fansonlib.utils.toast.ToastManager;

import io.reactivex.annotations.NonNull;

public class AdoptAppleViewModel extends MyBaseViewModel<AdoptApplyPresenter, DataNullBean.DataBean> implements AdoptApplyContract.View2 {
    public AdoptAppleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AdoptApplyPresenter createModel() {
        return new AdoptApplyPresenter();
    }

    public void adopt(String user_id, String room_id) {
        // The signed-in user goes out as user_id and the chosen applicant as player_id.
        getModel().adopt(UserSession.getUserId(), user_id, room_id,getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        // notifyComplete runs before the value is set, on success and on both error paths, so the
        // caller's loading state always ends.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int errorCode, String message) {
        // Non-success server codes go to the base class's coded-error handling instead of a plain
        // toast.
        onError2(errorCode, message);
    }
}
