/*
 * Abstract binding that exposes an ImageView and a TextView as public final fields. Its
 * constructor receives seven views from a subclass, passes the binding component, root and local
 * field count to ViewDataBinding, then stores ivBack and tvBuy.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class ExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBuy;

  protected ExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RefreshRecyclerView refreshRecyclerView, TextView tvBuy, TextView tvCurrNum,
      TextView tvDate, TextView tvNum, TextView tvWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvBuy = tvBuy;
  }
}
