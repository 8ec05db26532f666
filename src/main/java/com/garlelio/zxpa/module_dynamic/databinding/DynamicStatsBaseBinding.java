/*
 * Abstract base for a generated binding that exposes two text views, a dynamic count and a follow
 * label, as public final fields. A subclass fills them once through the constructor.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DynamicStatsBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDynamicNum;
    @NonNull
    public final android.widget.TextView tvFollow;

    protected DynamicStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDynamicNum
        , android.widget.TextView tvFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDynamicNum = tvDynamicNum;
        this.tvFollow = tvFollow;
    }
}
