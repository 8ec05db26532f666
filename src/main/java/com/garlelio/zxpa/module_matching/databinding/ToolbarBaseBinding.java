/*
 * Abstract base for the toolbar fragment binding that exposes the toolbar and the complete text as
 * public final fields. Its protected constructor receives four views in a fixed order, calls
 * ViewDataBinding first and then assigns those two fields.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView completeText;

    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentLayout
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView completeText
        , android.view.View toolbarLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.completeText = completeText;
    }

}
