/*
 * Abstract binding for the toolbar layout that exposes only its toolbar; the refresh recycler view
 * given to the constructor is not stored.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
