/*
 * Abstract binding for the search layout that exposes the search field, toolbar and cancel text as
 * final fields.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * flMain is received but not stored, so the FrameLayout is not reachable through this class.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flMain, MyToolbar toolbar, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }
}
