/*
 * Abstract binding for the comment layout that exposes its comment view and toolbar as final
 * fields; the constructor stores those two of the three views it receives.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;

public abstract class CommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommentView commentView;

  @NonNull
  public final MyToolbar toolbar;

  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentView commentView, MyRecyclerView recyclerView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.toolbar = toolbar;
  }
}
