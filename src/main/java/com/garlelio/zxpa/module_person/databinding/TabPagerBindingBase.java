/*
 * Holds the four views of the tab-and-pager layout as final fields that a subclass fills from its
 * constructor, so callers reach them without findViewById.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Base binding of a tab row over a pager, under a status bar view (person_activity_receive_send_gift).
 */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is the number of observable fields the subclass watches. TabPagerBinding
     * passes 0 because the layout binds no data.
     */
    protected TabPagerBindingBase(Object bindingComponent, View root, int localFieldCount,
            View vStatusBar, ImageView ivBack, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
