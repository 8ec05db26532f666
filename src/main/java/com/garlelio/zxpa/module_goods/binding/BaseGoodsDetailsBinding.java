/*
 * Abstract holder for a detail layout. A subclass constructor supplies seventeen views in this
 * parameter order, and twelve of them are kept as public final fields: five image views and seven
 * text views. tvBean, tvProductInfo, vInfoBg, vLine and vPriceBg are received but not stored.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGoodsDetailsBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivPriceBean;

    @NonNull
    public final ImageView ivPriceType;

    @NonNull
    public final TextView tvBeanNum;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvExchangeTerm;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOnTrial;

    @NonNull
    public final TextView tvPriceBeanNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nine TextView parameters sit next to each other from tvBean to tvTitle. Swapping two of them
     * in a subclass call compiles and quietly puts the wrong view into a field such as tvInfo or
     * tvExchangeTerm.
     */
    protected BaseGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivMessage
        , ImageView ivPic
        , ImageView ivPriceBean
        , ImageView ivPriceType
        , TextView tvBean
        , TextView tvBeanNum
        , TextView tvExchange
        , TextView tvExchangeTerm
        , TextView tvInfo
        , TextView tvOnTrial
        , TextView tvPriceBeanNum
        , TextView tvProductInfo
        , TextView tvTitle
        , View vInfoBg
        , View vLine
        , View vPriceBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMessage = ivMessage;
        this.ivPic = ivPic;
        this.ivPriceBean = ivPriceBean;
        this.ivPriceType = ivPriceType;
        this.tvBeanNum = tvBeanNum;
        this.tvExchange = tvExchange;
        this.tvExchangeTerm = tvExchangeTerm;
        this.tvInfo = tvInfo;
        this.tvOnTrial = tvOnTrial;
        this.tvPriceBeanNum = tvPriceBeanNum;
        this.tvTitle = tvTitle;
    }

}
