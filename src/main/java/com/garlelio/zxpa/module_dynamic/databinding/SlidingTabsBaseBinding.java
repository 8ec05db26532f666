/*
 * Abstract base for a generated binding that exposes three image views and a sliding tab strip as
 * public final fields. A subclass passes casts from its mapped view array into the constructor. It
 * must follow the parameter order: three image views, tab strip, line view, pager. A swap between
 * the same-typed image views still compiles.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SlidingTabsBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNewest;
    @NonNull
    public final android.widget.ImageView ivHot;
    @NonNull
    public final android.widget.ImageView ivSignIn;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;

    protected SlidingTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNewest
        , android.widget.ImageView ivHot
        , android.widget.ImageView ivSignIn
        , com.flyco.tablayout.SlidingTabLayout slidingTabLayout
        , View vLine
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewest = ivNewest;
        this.ivHot = ivHot;
        this.ivSignIn = ivSignIn;
        this.slidingTabLayout = slidingTabLayout;
    }
}
