/*
 * Abstract data-binding class for the toolbar layout: it keeps only the Toolbar root as a public
 * field, while the back ImageView and title TextView arguments are accepted but not stored.
 */
package com.garlelio.zxpa.lib_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBack, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
