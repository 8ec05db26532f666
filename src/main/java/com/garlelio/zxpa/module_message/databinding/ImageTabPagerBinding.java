/*
 * Base binding for a tab-and-pager layout that keeps the back icon, the sliding tab strip and the
 * view pager as final fields, each assigned once in the constructor.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ImageTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order ivBack, tabLayout, vLine, vStatusBar, viewPager must match the
     * positional casts in DynamicActivityMyCommentReplyBinding, since slots arrive by position.
     */
    protected ImageTabPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
            SlidingTabLayout tabLayout, View vLine, View vStatusBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
