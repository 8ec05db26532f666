/*
 * Abstract holder that receives twelve views, in a fixed positional order, from a concrete
 * binding's constructor and exposes seven of them as public final fields. The views line3, line4,
 * tvPayWay, vLine1 and vLine2 are passed in but not stored, so callers can reach only the image
 * views, recycler view, two TextViewDrawables, toolbar and payment text.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class BaseBugDiamondBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivChooseAli;

    @NonNull
    public final ImageView ivChooseWechat;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextViewDrawable tdAliPay;

    @NonNull
    public final TextViewDrawable tdWechatPay;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvImmediatePayment;

    /**
     * Parameters are positional. A subclass that swaps two arguments of the same type, such as
     * tdAliPay and tdWechatPay, still compiles but stores the wrong view in each field.
     */
    protected BaseBugDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChooseAli
        , ImageView ivChooseWechat
        , View line3
        , View line4
        , RecyclerView recyclerView
        , TextViewDrawable tdAliPay
        , TextViewDrawable tdWechatPay
        , MyToolbar toolbar
        , TextView tvImmediatePayment
        , TextView tvPayWay
        , View vLine1
        , View vLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChooseAli = ivChooseAli;
        this.ivChooseWechat = ivChooseWechat;
        this.recyclerView = recyclerView;
        this.tdAliPay = tdAliPay;
        this.tdWechatPay = tdWechatPay;
        this.toolbar = toolbar;
        this.tvImmediatePayment = tvImmediatePayment;
    }

}
