/*
 * Sends a request to kick a player from a room on behalf of the signed-in user and reports the
 * outcome. A successful reply is published through liveData, a transport failure shows its message
 * as a short toast, and a coded error goes to onError2.
 */
package com.garlelio.zxpa.module_game.online.kick;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 踢人
 */

public class InitiateKickViewModel extends MyBaseViewModel<KickModel, DataNullBean.DataBean> implements KickContract.KickView {

    public InitiateKickViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onKickSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onKickError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    protected KickModel createModel() {
        return new KickModel();
    }

    /**
     * The caller supplies only the room and the player; the user id comes from UserSession and the
     * shared parameters come from getCommonParams.
     */
    public void kickPlayer(String roomId, String playerId) {
        getModel().kickPlayer(UserSession.getUserId(), roomId, playerId, getCommonParams(),this);
    }
}
