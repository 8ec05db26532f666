/*
 * Base binding for the matching-password layout that keeps public, non-null references to the
 * dot-password view and the user's avatar. The constructor receives every mapped view but stores
 * only these two, and it passes the local field count straight to ViewDataBinding.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.module_matching.view.dot_password.DotPasswordView;

public abstract class MatchingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final DotPasswordView dotPasswordView;

  @NonNull
  public final RoundedImageView myAvatar;

  protected MatchingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotPasswordView dotPasswordView, ImageView ivMatching, RoundedImageView myAvatar,
      ImageView ivOtherAvatar, TextView tvDesc, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotPasswordView = dotPasswordView;
    this.myAvatar = myAvatar;
  }
}
