/*
 * Abstract holder that stores a toolbar and four text views handed over by a concrete binding and
 * exposes all five as public final fields. Every constructor argument here is kept, unlike the
 * other holders in this package.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class BaseBuyDiamondSuccessBinding extends ViewDataBinding {


    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCurrentBalance;

    @NonNull
    public final TextView tvRechargeAccount;

    /**
     * The order of the four TextView parameters is fixed by this signature, not by layout
     * position. GoodsActivityBuyDiamondSuccessBinding therefore passes slot 5 for tvComplete
     * before slot 4 for tvCurrentBalance.
     */
    protected BaseBuyDiamondSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyToolbar toolbar
        , TextView tvBuyNum
        , TextView tvComplete
        , TextView tvCurrentBalance
        , TextView tvRechargeAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvBuyNum = tvBuyNum;
        this.tvComplete = tvComplete;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvRechargeAccount = tvRechargeAccount;
    }

}
