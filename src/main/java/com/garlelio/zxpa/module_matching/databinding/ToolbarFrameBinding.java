/*
 * Abstract binding for a toolbar-and-frame layout; it forwards the binding component, root and
 * local field count to ViewDataBinding and keeps no view fields.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    protected ToolbarFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentLayout, MyToolbar toolbar, TextView tvComplete, TextView tvPhotograph) {
        super(bindingComponent, root, localFieldCount);
    }
}
