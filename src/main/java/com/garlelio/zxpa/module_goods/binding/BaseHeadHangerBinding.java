/*
 * Abstract holder that stores the head view, name text, toolbar and tvWearImmediately passed in by
 * a concrete binding as public final fields; the MyRecyclerView argument is accepted but not kept.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class BaseHeadHangerBinding extends ViewDataBinding {


    @NonNull
    public final HeadHangerView ivHead;

    /**
     * Typed TextView despite its iv prefix, matching the cast that GoodsActivityHeadHangerBinding
     * applies to slot 3.
     */
    @NonNull
    public final TextView ivName;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvWearImmediately;

    protected BaseHeadHangerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeadHangerView ivHead
        , TextView ivName
        , MyRecyclerView recyclerView
        , MyToolbar toolbar
        , TextView tvWearImmediately
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivName = ivName;
        this.toolbar = toolbar;
        this.tvWearImmediately = tvWearImmediately;
    }

}
