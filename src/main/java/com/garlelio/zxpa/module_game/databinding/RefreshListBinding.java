/*
 * Abstract binding for the refresh list layout that exposes only its toolbar as a field; the
 * refresh recycler view passed to the constructor is not kept.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
