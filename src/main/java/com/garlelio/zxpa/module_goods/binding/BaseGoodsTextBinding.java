/*
 * Abstract holder whose constructor takes four text views but passes only the component, root and
 * field count to ViewDataBinding, so none of the four is exposed as a field.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGoodsTextBinding extends ViewDataBinding {


    protected BaseGoodsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCurrNum
        , TextView tvDate
        , TextView tvNum
        , TextView tvWay
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
