package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Base binding of a tab layout under a status bar; it keeps none of the passed views.
 */
public abstract class TabsStatusBarBinding extends ViewDataBinding {

    /**
     * The five views arrive in this order from TabsStatusBarBindingImpl and are all dropped, so
     * callers reach them only under getRoot().
     */
    protected TabsStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, SlidingTabLayout tabLayout, View vLine,
           View vStatusBar, ViewPager viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
