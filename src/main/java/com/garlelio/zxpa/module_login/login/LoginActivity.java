/*
 * Runs the sign-in screen. Phone and verify-code login goes through VerifyLoginViewModel, the
 * send-code text requests a code and then counts down before the next, and WeChat and QQ sign-in
 * each go through their own lazily created view model. Handlers set in initListener start each
 * path. Results come back as LiveData values observed on this activity; a value with a non-empty
 * user id stores the user as JSON, then either opens PerfectInfoActivity or finishes, and posts
 * 1002 on MyRxbus2. The agreement toggle, restored in initView, must be ticked before phone login
 * proceeds, and onDestroy stops any running countdown.
 */
package com.garlelio.zxpa.module_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.google.gson.Gson;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.lib_common.util.Validator;
import com.garlelio.zxpa.module_login.R;
import com.garlelio.zxpa.module_login.binding.LoginBinding;
import com.garlelio.zxpa.module_login.perfect_info.PerfectInfoActivity;
import com.garlelio.zxpa.module_login.qq_login.QqLoginViewModel;
import com.garlelio.zxpa.module_login.verify_code.VerifyCodeViewModel;
import com.garlelio.zxpa.module_login.wx_login.WxLoginViewModel;
import com.xcy.wxapi.wechatLogin.WeChatLoginCallback;
import com.xcy.wxapi.wechatLogin.WeChatLoginManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import lib.qq.login.QqLoginCallback;
import lib.qq.login.QqLoginManager;

@Route(path = "/login/index")
public class LoginActivity extends MyBaseVmActivity<VerifyLoginViewModel, LoginBinding>
    implements WeChatLoginCallback, QqLoginCallback {

  /**
   * Created on the first valid send-code tap, so its observer is registered only once however
   * often the user taps.
   */
  private VerifyCodeViewModel verifyCodeViewModel;
  /**
   * Holds the latest resend countdown so onDestroy can stop it.
   */
  private Disposable countdownSubscription;
  /**
   * Both sign-in view models are created on first use, the same way as verifyCodeViewModel.
   */
  private QqLoginViewModel qqLoginViewModel;
  private WxLoginViewModel wxLoginViewModel;


  /**
   * 尝试登录
   */
  private void attemptPhoneLogin() {
    // The agreement toggle is checked before the inputs, so an unticked box shows only the
    // agreement message.
    if(!binding.agreementSelect.isSelect()){
      ToastManager.getInstance().showShort(getString(R.string.login_please_agree_agreement));
      return;
    }
    String phone = binding.phoneInput.getText().toString();
    String code = binding.verifyCodeInput.getText().toString();
    // Both checks must pass. On success the loading state is shown and the answer arrives through
    // the LiveData observed in initData; otherwise a single message covers either bad field.
    if (Validator.isPhoneValid(phone) && Validator.isVerifyCodeValid(code)) {
      showLoading();
      viewModel.login(phone, code);
      return;
    }
    ToastManager.getInstance().showShort(getString(R.string.login_input_correct_phone_verify));
  }

  /**
   * 发送验证码
   */
  private void sendVerifyCode() {
    String phone = binding.phoneInput.getText().toString();
    // An invalid number returns without a message and without creating the view model.
    if (!Validator.isPhoneValid(phone))
      return;
    if (verifyCodeViewModel == null) {
      verifyCodeViewModel = getViewModel(VerifyCodeViewModel.class);
      // Each value delivered disables the send-code text and starts a countdown; the value itself
      // is not read.
      verifyCodeViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
        @Override
        public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
          binding.sendVerifyCodeText.setEnabled(false);
          // 60 second countdown before a new code can be requested
          countdownSubscription = Flowable.intervalRange(1, 61, 0, 1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                  // The ticks are 1 through 61, one second apart, with the first arriving at once.
                  // The subtraction runs before the string concatenation because the operators
                  // share precedence and group left to right, so tick 1 gives "59s" and tick 30
                  // gives "30s". observeOn puts these updates on the main thread.
                  String remainTime = 60 - aLong + "s";
                  binding.sendVerifyCodeText.setText(remainTime);
                }
              }).doOnComplete(new Action() {
            @Override
            public void run() {
              // Runs when the ticks end, enabling the text again and restoring its label so
              // another code can be requested.
              binding.sendVerifyCodeText.setEnabled(true);
              binding.sendVerifyCodeText.setText(getString(R.string.login_send_verify_code));
            }
          }).subscribe();
        }
      });
    }
    // Sends the request on every valid tap, including the first, after the observer is in place.
    verifyCodeViewModel.getVerifyCode(phone);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.login_activity_login;
  }

  @Override
  protected VerifyLoginViewModel createViewModel() {
    return getViewModel(VerifyLoginViewModel.class);
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Restores the toggle from the stored boolean under "agree_agreement".
    binding.agreementSelect.setSelect(KvStoreManager.getInstance().getBoolean("agree_agreement"));
  }

  @Override
  protected void initData() {
    // Only a user with a non-empty id counts as signed in; any other value is ignored and leaves
    // the screen as it is.
    getViewModelInstance().getLiveData().observe(this, new Observer<LoginBean.DataBean>() {
      @Override
      public void onChanged(@Nullable LoginBean.DataBean bean) {
        if (bean != null && bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getId())) {
          binding.verifyCodeInput.setText("");
          //保存用户信息
          UserSession.saveUser(new Gson().toJson(bean.getUser()));
          //完善信息
          if (bean.getIs_register() == 0) {
            // An is_register of 0 opens PerfectInfoActivity without finishing this screen; any
            // other value finishes it.
            goToPerfectInfo();
          } else {
            finish();
          }
          // The 1002 event is posted on both paths, after the user has been saved.
          MyRxbus2.getInstance().send(1002);
        }
      }
    });
  }

  /**
   * Opens the profile-completion screen; phone login calls it when the answer has is_register 0.
   */
  public void goToPerfectInfo() {
    openActivity(PerfectInfoActivity.class);
  }

  @Override
  protected void initListener() {

    // The toolbar's left action closes the screen.
    binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.sendVerifyCodeText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendVerifyCode();
      }
    });
    binding.loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        attemptPhoneLogin();
      }
    });
    binding.userAgreementText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both agreement texts open the /common/web_view route with a title and a link made by
        // appending a path to the Retrofit base URL.
        ARouter.getInstance().build("/common/web_view")
            .withString("title", getString(R.string.login_user_agreement))
            .withString("link", RetrofitClient.getBaseUrl() + "user/privacy")
            .navigation();
      }
    });
    binding.privacyPolicyText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ARouter.getInstance().build("/common/web_view")
            .withString("title", getString(R.string.login_privacy_policy))
            .withString("link", RetrofitClient.getBaseUrl() + "member/agreement")
            .navigation();
      }
    });

    binding.wxLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // WeChat and QQ sign-in start here with this activity as callback and do not check the
        // agreement toggle. Their outcomes come back through the onWeChat and onQq methods below.
        WeChatLoginManager.getInstance(LoginActivity.this).login(LoginActivity.this);
      }
    });
    binding.qqLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        QqLoginManager.getInstance().login(LoginActivity.this, LoginActivity.this);
      }
    });
    binding.phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Measures the whole current text, so reaching eleven characters, by typing or pasting,
        // moves focus to the code box.
        if (s.toString().length() == 11) {
          binding.phoneInput.clearFocus();
          binding.verifyCodeInput.requestFocus();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.verifyCodeInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Six characters in the code box hide the keyboard; logging in still waits for a tap on
        // the login button.
        if (s.toString().length() == 6) {
          ActivityUtils.hideKeyboard(binding.verifyCodeInput);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void loginWithQq(String openId, String unionId, String nickname, String headerImage) {
    // The observer is registered once on the view model; each later call only shows loading and
    // sends the request.
    if (qqLoginViewModel == null) {
      qqLoginViewModel = getViewModel(QqLoginViewModel.class);
      qqLoginViewModel.getLiveData().observe(this, new Observer<LoginBean.DataBean>() {
        @Override
        public void onChanged(@Nullable LoginBean.DataBean dataBean) {
          // Loading is hidden on every answer, success or not, before the user check.
          hideLoading();
          if (dataBean != null && dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getId())) {
            //保存用户信息
            UserSession.saveUser(new Gson().toJson(dataBean.getUser()));
            //完善信息
            if (dataBean.getIs_register() == 0) {
              openActivity(PerfectInfoActivity.class);
            } else {
              finish();
            }
            MyRxbus2.getInstance().send(1002);
          }
        }
      });
    }
    showLoading();
    // The view model takes (openId, nickname, avatar, gender); QQ's sign-in gives no gender and the
    // server takes no union id, so the gender goes empty, as for WeChat.
    qqLoginViewModel.qqLogin(openId, nickname, headerImage, "");
  }

  private void loginWithWeChat(String openId, String nickname, String headerImage, String unionid) {
    if (wxLoginViewModel == null) {
      wxLoginViewModel = getViewModel(WxLoginViewModel.class);
      wxLoginViewModel.getLiveData().observe(this, new Observer<LoginBean.DataBean>() {
        @Override
        public void onChanged(@Nullable LoginBean.DataBean dataBean) {
          // Handled the same way as the QQ observer: hide loading, then store the user and route
          // by is_register.
          hideLoading();
          if (dataBean != null && dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getId())) {
            //保存用户信息
            UserSession.saveUser(new Gson().toJson(dataBean.getUser()));
            //完善信息
            if (dataBean.getIs_register() == 0) {
              openActivity(PerfectInfoActivity.class);
            } else {
              finish();
            }
            MyRxbus2.getInstance().send(1002);
          }
        }
      });
    }
    showLoading();
    // The union id is the last argument; from onWeChatLoginSuccess it is always empty.
    wxLoginViewModel.wxLogin(openId, nickname, headerImage, unionid);
  }

  @Override
  public void onWeChatLoginSuccess(String openId, String accessToken, String nickname, String headerImage) {
    // Only the open id, nickname and avatar are passed on; the access token is not, and the union
    // id is sent empty.
    loginWithWeChat(openId, nickname, headerImage, "");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // QQ sign-in runs with this activity as host, so every result is also handed to QqLoginManager
    // after the usual handling.
    QqLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onWeChatLoginCancel() {

  }

  @Override
  public void onWeChatLoginError(String result) {
    // Shows the error text from the sign-in library as it is, for the long duration.
    ToastManager.getInstance().showLong(result);
  }

  @Override
  public void onQqLoginError(String result) {
    ToastManager.getInstance().showLong(result);
  }

  @Override
  public void onQqLoginCancel() {

  }

  @Override
  public void onQqLoginSuccess(String openId, String unionId, String nickname, String headerImage) {
    loginWithQq(openId, unionId, nickname, headerImage);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //取消计时
    if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
      countdownSubscription.dispose();
      countdownSubscription = null;
    }
  }
}
