/*
 * Base for the bean-number layouts. Its constructor takes the refresh recycler view, the three
 * text views and the bottom view in a fixed order, then forwards the binding component, root and
 * observable-field count to ViewDataBinding.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BeanNumBaseBinding extends ViewDataBinding {

    /**
     * BeanGiveBinding passes slots 1, 3, 4, 5 and 2 in this order, so the parameter order is the
     * contract.
     */
    protected BeanNumBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView refreshRecyclerView
        , android.widget.TextView tvBeanNum
        , android.widget.TextView tvDetermineGive
        , com.example.fansonlib.widget.textview.TextViewDrawable tvNum
        , android.view.View vBottom
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
