/*
 * Holds typed, non-null references to the sign-in screen's views so that screen code can reach
 * them as fields. These cover the phone and code inputs, the agreement toggle, the login,
 * send-code and agreement texts, the WeChat and QQ buttons, and the toolbar.
 */
package com.garlelio.zxpa.module_login.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.SelectImageView;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final ImageView qqLoginButton;

  @NonNull
  public final SelectImageView agreementSelect;

  @NonNull
  public final ImageView wxLoginButton;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView sendVerifyCodeText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Receives every view of the layout by position and copies the ones kept as fields. Several
   * parameters share a type, so a subclass that passes two same-typed views in the wrong order
   * still compiles but wires the wrong view. For example, swapping the two EditText arguments
   * would make phoneInput the code box.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneInput, EditText verifyCodeInput, ImageView ivLogo, ImageView ivQq, SelectImageView ivSelect,
      ImageView ivVerifyCode, ImageView ivWx, LinearLayout llPhoneNum, MyToolbar toolbar, TextView tvAnd, TextView tvLogin,
      TextView tvPrivacyPolicy, TextView tvReadAgree, TextView tvSendVerifyCode,
      TextView tvThirdPartyLogin, TextView tvUserAgreement, View vVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.verifyCodeInput = verifyCodeInput;
    this.qqLoginButton = ivQq;
    this.agreementSelect = ivSelect;
    this.wxLoginButton = ivWx;
    this.toolbar = toolbar;
    this.loginButton = tvLogin;
    this.privacyPolicyText = tvPrivacyPolicy;
    this.sendVerifyCodeText = tvSendVerifyCode;
    this.userAgreementText = tvUserAgreement;
  }

  


}
