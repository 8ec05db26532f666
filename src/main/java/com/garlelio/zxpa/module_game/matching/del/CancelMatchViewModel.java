/*
 * Connects the cancel button of MatchingActivity to CancelMatchModel, sending the request for the
 * session's user with the common parameters. Success ends loading and posts the response to
 * liveData, which the activity uses to finish. A transport failure ends loading and shows the
 * message as a short toast, and coded errors go to onError2.
 */
package com.garlelio.zxpa.module_game.matching.del;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class CancelMatchViewModel extends MyBaseViewModel<CancelMatchModel, DataNullBean> implements CancelMatchContract.CancelMatchCallback {

    public CancelMatchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CancelMatchModel createModel() {
        return new CancelMatchModel();
    }

    @Override
    public void onCancelSuccess(DataNullBean dataNullBean) {
        notifyComplete();
        // Posting here is what closes MatchingActivity; the error paths post nothing, so the
        // screen stays.
        liveData.setValue(dataNullBean);


    }

    @Override
    public void onCancelError(String message) {
        notifyComplete();
        // The activity stays open after this, so the user can try cancelling again.
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    public void getSimOperator() {
        getModel().requestCancel(UserSession.getUserId(), getCommonParams(), this);
    }

}
