/*
 * Exposes a back icon, a tab strip, a divider view and a view pager as public final fields, filled
 * once in the constructor after ViewDataBinding is initialized. Subclasses reach these views
 * through the fields instead of looking them up.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Base binding of a tab layout under a status bar; the status bar view is passed but not kept.
 */
public abstract class TabsStatusBarLandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View vLine;

    /**
     * Some parameter names differ from the fields: imageView lands in ivBack and slidingTabLayout
     * in tabLayout. The position, not the name, decides which field a view ends up in.
     */
    protected TabsStatusBarLandBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, SlidingTabLayout slidingTabLayout, View vLine,
            View vStatusBar, ViewPager viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = imageView;
        this.tabLayout = slidingTabLayout;
        this.vLine = vLine;
        this.viewPager =  viewPager;
    }
}
