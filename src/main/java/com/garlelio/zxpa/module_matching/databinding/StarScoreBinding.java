/*
 * Abstract binding for a star score screen that exposes three RelativeLayouts, a StarView, the
 * toolbar and a title text as final non-null fields. The constructor first initializes
 * ViewDataBinding with the binding component, root and local field count, then stores each view
 * argument in order, and the fields never change afterwards.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_matching.view.starview.StarView;

public abstract class StarScoreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final StarView starView;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView titleView;

    protected StarScoreBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, StarView starView, MyToolbar toolbar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.starView = starView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
