/*
 * Holds the purchase page's toolbar, term text, two payment rows, their tick images and the pay
 * button as final fields set once by a subclass constructor. The subclass decides which view lands
 * in which field, so the parameter order here must match the casts in VipPayBinding.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_ui.MyToolbar;

/**
 * Base binding of the VIP purchase pages: the price, the two ways to pay with their ticks
 * (ivChoose1 Alipay, ivChoose2 WeChat) and the pay button (tvVipType). The term list
 * (rv_vip_time) is looked up by id.
 */
public abstract class VipPurchaseBindingBase extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvVipTerm;
    @NonNull
    public final TextViewDrawable tvdAliPay;
    @NonNull
    public final ImageView ivChoose1;
    @NonNull
    public final TextViewDrawable tvdWechatPay;
    @NonNull
    public final ImageView ivChoose2;
    @NonNull
    public final TextView tvVipType;

    /**
     * All seven views arrive already cast and none is looked up here. localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected VipPurchaseBindingBase(Object bindingComponent, View root, int localFieldCount,
            MyToolbar toolbar, TextView tvVipTerm, TextViewDrawable tvdAliPay, ImageView ivChoose1,
            TextViewDrawable tvdWechatPay, ImageView ivChoose2, TextView tvVipType) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvVipTerm = tvVipTerm;
        this.tvdAliPay = tvdAliPay;
        this.ivChoose1 = ivChoose1;
        this.tvdWechatPay = tvdWechatPay;
        this.ivChoose2 = ivChoose2;
        this.tvVipType = tvVipType;
    }
}
