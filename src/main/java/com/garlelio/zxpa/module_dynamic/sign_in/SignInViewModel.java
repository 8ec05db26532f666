/*
 * View model that signs the session user in for a given sign-in id, and acts as SignInModel's
 * callback. hasPermission passes the user id, the sign-in id and the common parameters to the
 * model. On success it ends loading and publishes the data on liveData. Transport failures end
 * loading and show a short toast, and server error codes go to onError2.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.SignInBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SignInViewModel extends MyBaseViewModel<SignInModel, SignInBean.DataBean>
        implements SignInContract.View2 {


    public SignInViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected SignInModel createModel() {
        return new SignInModel();
    }

    /**
     * 签到
     */
    public void hasPermission(String signInId) {
        getModel().requestSignIn(UserSession.getUserId(), signInId, getCommonParams(), this);
    }


    @Override
    public void onError(int code, String message) {
        // This path calls only onError2, with no notifyComplete, unlike onFailure and onSuccess.
        onError2(code, message);


    }

    @Override
    public void onFailure(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onSuccess(SignInBean.DataBean bean) {
        notifyComplete();

        liveData.setValue(bean);

    }
}
