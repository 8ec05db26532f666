/*
 * Exposes the tab strip and MyToolbar of a toolbar-with-tabs layout as public final fields,
 * assigned right after the ViewDataBinding constructor runs. The pager argument is accepted only
 * to match the constructor shape the implementation calls.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlelio.zxpa.common_ui.MyToolbar;

/**
 * Base binding of a toolbar with tabs; the view pager is passed but not kept.
 */
public abstract class ToolbarTabsBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final MyToolbar toolbar;

    /**
     * Arguments are matched by position, so the implementation must pass the tab strip first, then
     * the toolbar, then the pager.
     */
    protected ToolbarTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout tabLayout, MyToolbar toolbar,
                                 ViewPager viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
