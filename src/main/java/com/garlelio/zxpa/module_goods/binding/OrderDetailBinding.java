/*
 * Abstract binding for a detail layout whose constructor receives 21 views from a subclass:
 * ImageViews, LinearLayout groups, a MyToolbar, many TextViews, a FrameLayout and a plain View. It
 * passes the binding component, root and local field count to ViewDataBinding first and then
 * assigns the public final fields, each set once, so callers reach the views through these fields
 * after construction without any further lookups.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadHanger;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as LinearLayout rather than TextView, so the subclass must find a LinearLayout under
   * this id in the layout or its cast fails.
   */
  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvBeanNum;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvGoodsOrderNum;

  @NonNull
  public final TextView tvGoodsOrderTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvWearImmediately;

  /**
   * Held as a FrameLayout; the subclass casts its slot to FrameLayout, so the view under this id
   * in the layout must be one.
   */
  @NonNull
  public final FrameLayout vBottomBg;

  /**
   * Parameters follow alphabetical order of name, from ivHeadHanger to vTopBg, not the order of
   * views in the layout; a subclass has to pick the right slot for each, and a wrong TextView slot
   * still compiles.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadHanger, ImageView ivType, LinearLayout llOrderInfo,
      LinearLayout llUserInfo, MyToolbar toolbar, TextView tvBean, TextView tvBeanNum,
      TextView tvExchangeTime, TextView tvGoodsOrderNum, TextView tvGoodsOrderTime, TextView tvName,
      TextView tvNum, TextView tvOrderInfo, TextView tvOrderNumber, TextView tvUserAddress,
      TextView tvUserInfo, TextView tvUserName, TextView tvUserPhone, TextView tvWearImmediately,
      FrameLayout vBottomBg, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadHanger = ivHeadHanger;
    this.ivType = ivType;
    this.llOrderInfo = llOrderInfo;
    this.llUserInfo = llUserInfo;
    this.toolbar = toolbar;
    this.tvBeanNum = tvBeanNum;
    this.tvExchangeTime = tvExchangeTime;
    this.tvGoodsOrderNum = tvGoodsOrderNum;
    this.tvGoodsOrderTime = tvGoodsOrderTime;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvUserAddress = tvUserAddress;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvWearImmediately = tvWearImmediately;
    this.vBottomBg = vBottomBg;
  }
}
