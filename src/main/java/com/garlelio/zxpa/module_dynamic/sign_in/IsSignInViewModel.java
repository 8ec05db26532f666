/*
 * View model that checks whether the current user has signed in, and acts as the model's callback.
 * getSimOperator passes the session user id and the common parameters to IsSignInModel. On success
 * it ends loading and publishes the data on liveData. On failure it ends loading and shows a short
 * toast, and server error codes go to onError2.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.IsSignInBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class IsSignInViewModel extends MyBaseViewModel<IsSignInModel, IsSignInBean.DataBean>
        implements IsSignInContract.View2 {


    public IsSignInViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected IsSignInModel createModel() {
        return new IsSignInModel();
    }

    /**
     * 是否已签到
     */
    public void getSimOperator() {
        getModel().requestIsSignIn(UserSession.getUserId(), getCommonParams(), this);
    }


    @Override
    public void onError(int code, String message) {
        // Unlike onFailure and onSuccess, this path does not call notifyComplete itself.
        onError2(code, message);


    }

    @Override
    public void onFailure(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onSuccess(IsSignInBean.DataBean bean) {
        notifyComplete();

        liveData.setValue(bean);

    }
}
