/*
 * Abstract binding for the main frame layout; it passes the root and field count to
 * ViewDataBinding and keeps no view fields.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainFrameBinding extends ViewDataBinding {

  protected MainFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
