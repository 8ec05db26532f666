/*
 * Abstract base for a generated binding with three tab titles, an underline view for each and a
 * view pager, all as public final fields. Subclasses supply the views through the constructor,
 * whose eight parameters come in this order: the titles, the hot and newest underlines, a line
 * view, the follow underline and the pager. All titles share TextView and all underlines share
 * View, so an order mistake compiles without error.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabTitlesBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHot;
    @NonNull
    public final android.widget.TextView tvNewest;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final View vHot;
    @NonNull
    public final View vNewest;
    @NonNull
    public final View vFollow;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected TabTitlesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHot
        , android.widget.TextView tvNewest
        , android.widget.TextView tvFollow
        , View vHot
        , View vNewest
        , View vLine
        , View vFollow
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHot = tvHot;
        this.tvNewest = tvNewest;
        this.tvFollow = tvFollow;
        this.vHot = vHot;
        this.vNewest = vNewest;
        this.vFollow = vFollow;
        this.viewPager = viewPager;
    }
}
