/*
 * Abstract binding type whose constructor takes a RoundedImageView, a RefreshRecyclerView, a
 * MyToolbar and a TextViewDrawable from a subclass and passes the binding component, root view and
 * local field count up to ViewDataBinding.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class CoverRecyclerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding watches for changes; the subclass
   * shown here passes 0.
   */
  protected CoverRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover, RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar,
      TextViewDrawable tvBeanNum) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
