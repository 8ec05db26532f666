/*
 * Abstract binding that holds a form-like layout's views as public final fields: three EditTexts,
 * a RecyclerView, a MyToolbar and seven TextViews. A subclass supplies each view already cast. The
 * constructor passes the binding component, root and local field count to ViewDataBinding before
 * storing them, so each field is set once and keeps that view for the binding's lifetime.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class ExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConfirmExchange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must match
   * each slot to its parameter by name; two TextViews passed in swapped positions would still
   * compile.
   */
  protected ExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, EditText etName, EditText etPhone, RecyclerView recyclerView,
      MyToolbar toolbar, TextView tvAdd, TextView tvConfirmExchange, TextView tvName,
      TextView tvNum, TextView tvPrice, TextView tvReduce, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvConfirmExchange = tvConfirmExchange;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
    this.tvTotalNum = tvTotalNum;
  }
}
