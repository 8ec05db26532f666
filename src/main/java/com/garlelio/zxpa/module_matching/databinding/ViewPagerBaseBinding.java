/*
 * Abstract base for the view pager step binding that exposes the description text, the last and
 * next texts, and a ViewPager2 as public final fields. The protected constructor calls
 * ViewDataBinding first and then stores the four references.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView lastText;
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * descText, lastText and nextText share a type, so argument order alone decides which TextView
     * each field receives.
     */
    protected ViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descText
        , android.widget.TextView lastText
        , android.widget.TextView nextText
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.lastText = lastText;
        this.nextText = nextText;
        this.viewPager = viewPager;
    }

}
