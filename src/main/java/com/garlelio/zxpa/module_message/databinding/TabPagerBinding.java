/*
 * Base binding for a tab-and-pager layout that exposes the back icon, tab strip, divider line and
 * view pager as final fields assigned once in the constructor.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View vLine;
    @NonNull
    public final ViewPager viewPager;

    /**
     * MatchingActivityMessageBinding passes its slots by position in exactly this order, so
     * reordering the parameters here would put widgets into the wrong fields.
     */
    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
            SlidingTabLayout tabLayout, View vLine, View vStatusBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }
}
