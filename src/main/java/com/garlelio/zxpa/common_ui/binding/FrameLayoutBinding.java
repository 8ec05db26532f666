/*
 * Abstract data-binding base for a layout with a FrameLayout; it forwards the component, root and
 * field count to ViewDataBinding.
 */
package com.garlelio.zxpa.common_ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flMainModule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
