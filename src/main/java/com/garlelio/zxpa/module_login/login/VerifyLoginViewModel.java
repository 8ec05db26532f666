/*
 * Sends a phone number and code, with the common request parameters, to LoginModel and receives
 * the outcome on itself as the callback.
 */
package com.garlelio.zxpa.module_login.login;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class VerifyLoginViewModel extends MyBaseViewModel<LoginModel, LoginBean.DataBean> implements VerifyLoginContract.Callback {
  public VerifyLoginViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  protected LoginModel createModel() {
    return new LoginModel();
  }

  public void login(String phone, String code) {
      getModel().verifyLogin(phone, code, getCommonParams(), this);
  }

  @Override
  public void onFailure(String msg) {
    notifyComplete();
  }

  @Override
  public void onError(int errCode, String errMsg) {
    handleError(errCode, errMsg);
  }

  @Override
  public void onSuccess(LoginBean.DataBean bean) {
    UserSession.saveUserId(bean.getUser().getId());
    notifyComplete();
    liveData.setValue(bean);
  }
}
