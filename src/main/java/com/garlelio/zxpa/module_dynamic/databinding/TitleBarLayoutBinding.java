/*
 * Abstract binding for the title bar layout that exposes the back background image, title text,
 * state view and title background view. The constructor receives seven views, including the back
 * icon, title container and recycler view, but stores only these four.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

public abstract class TitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vState;

  @NonNull
  public final View vTitleBg;

  protected TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackBg, MyRecyclerView recyclerView, RelativeLayout rlTitle,
      TextView tvTitle, View vState, View vTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBg = ivBackBg;
    this.tvTitle = tvTitle;
    this.vState = vState;
    this.vTitleBg = vTitleBg;
  }
}
