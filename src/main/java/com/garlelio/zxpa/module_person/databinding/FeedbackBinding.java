/*
 * Declares an abstract ViewDataBinding base whose constructor accepts the binding component, the
 * root view, a local field count and twenty view arguments. It forwards only the first three of
 * these to the parent.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

/**
 * Base binding of a feedback layout; it keeps none of the passed views.
 */
public abstract class FeedbackBinding extends ViewDataBinding {

    /**
     * A subclass must supply all twenty view arguments in this order even though none is stored.
     * Any view it needs later has to be held by the subclass itself.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBug, ImageView ivFunProposal, ImageView ivOther,
                              RecyclerView recyclerView, MyToolbar toolbar,
                              TextView tvBug, TextView tvFunProposal, TextView tvOther,
                              TextView tvSubmit, TextView tvTip, TextView tvFirst,
                              TextView tvSecond, View vBug, View vFunProposal,
                              View vLine1, View vLine2, View vLine3, View vLine4, View vOther,
                              View v
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
