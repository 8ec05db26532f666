/*
 * Abstract binding for a layout holding a single text button, exposed as the non-null button field
 * set once in the constructor.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TvButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView button;

    protected TvButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
