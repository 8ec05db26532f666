/*
 * Holds the view references shared by back-button pages. Subclasses look up the views and pass
 * them to this constructor, which hands the binding component, root and observable-field count to
 * ViewDataBinding and keeps ivBack as a public non-null field.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BackButtonBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivBack;

    protected BackButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flMain
        , android.widget.ImageView ivBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
    }
}
