/*
 * View model that loads sign-in info for the session user and serves as SignInInfoModel's
 * callback. getSimOperator starts the request, and on success it ends loading and publishes the
 * data on liveData. Transport failures end loading and show a toast. Server error codes go to
 * onError2. Unlike the other sign-in view models, both failure paths also post a StatusResult
 * tagged "SignInInfoViewModel".
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SignInInfoViewModel extends MyBaseViewModel<SignInInfoModel, SignInInfoBean.DataBean>
        implements SignInInfoContract.View2 {


    public SignInInfoViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected SignInInfoModel createModel() {
        return new SignInInfoModel();
    }

    /**
     * 签到信息
     */
    public void getSimOperator() {
        getModel().requestSignInInfo(UserSession.getUserId(), getCommonParams(), this);
    }


    @Override
    public void onSuccess(SignInInfoBean.DataBean bean) {
        notifyComplete();

        liveData.setValue(bean);

    }

    @Override
    public void onFailure(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
        postResult(new StatusResult("SignInInfoViewModel"));

    }


    @Override
    public void onError(int code, String message) {
        onError2(code, message);
        // onError2 runs first, then the same tagged result is posted as on a transport failure.
        postResult(new StatusResult("SignInInfoViewModel"));

    }
}
