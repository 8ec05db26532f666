/*
 * Abstract binding that holds three ImageViews, three RecyclerViews and a MyToolbar as public
 * final fields. A subclass hands over the views already cast; the constructor passes the binding
 * component, root and local field count to ViewDataBinding and then assigns each field once.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class GoodsImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPendant;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Parameters follow alphabetical field order, so rvGoods comes before rvPendant here even where
   * the layout lists them the other way round.
   */
  protected GoodsImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDecorate, ImageView ivGoods, ImageView ivVip, RecyclerView rvGoods,
      RecyclerView rvPendant, RecyclerView rvVip, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDecorate = ivDecorate;
    this.ivGoods = ivGoods;
    this.ivVip = ivVip;
    this.rvGoods = rvGoods;
    this.rvPendant = rvPendant;
    this.rvVip = rvVip;
    this.toolbar = toolbar;
  }
}
