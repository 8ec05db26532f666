/*
 * Abstract binding for the task list layout that exposes the task RecyclerView and the toolbar;
 * the tip text and toolbar view also passed to the constructor are not kept.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class TaskListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final MyToolbar toolbar;

  protected TaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTask, MyToolbar toolbar, TextView tvTip, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTask = rvTask;
    this.toolbar = toolbar;
  }
}
