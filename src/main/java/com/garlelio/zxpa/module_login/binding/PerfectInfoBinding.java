/*
 * Holds typed, non-null references to the profile-completion screen's views. These are the avatar,
 * the toolbar, the finish text, and, for each of nickname, gender, birthday and signature, a
 * ConstraintLayout and the TextView showing its value.
 */
package com.garlelio.zxpa.module_login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class PerfectInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView signatureText;

  /**
   * Receives every layout view by position and keeps eleven of them as fields. The four
   * ConstraintLayout parameters and the many TextView parameters are easy to swap unnoticed. For
   * example, passing tvGender where tvNickname is expected would make nicknameText show the
   * gender.
   */
  protected PerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBirthday, ConstraintLayout clGender, ConstraintLayout clNickname,
      ConstraintLayout clSignature, ImageView ivAvatar, TextView lBirthday, TextView lSignature,
      MyToolbar toolbar, TextView tvBirthday, TextView tvFinish, TextView tvGender,
      TextView tvNickname, TextView tvSignature, View vBirthday, View vGender, View vNickname,
      View vSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBirthday = clBirthday;
    this.clGender = clGender;
    this.clNickname = clNickname;
    this.clSignature = clSignature;
    this.avatarImage = ivAvatar;
    this.toolbar = toolbar;
    this.birthdayText = tvBirthday;
    this.finishText = tvFinish;
    this.genderText = tvGender;
    this.nicknameText = tvNickname;
    this.signatureText = tvSignature;
  }

  


}
