/*
 * Binds activity_chat with no mapped views and no variables. The constructor clears the root's
 * tag, records the binding on the root and marks it dirty; executeBindings just clears that mark.
 */
package com.garlelio.zxpa.tencent_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_chat. ChatActivity reads no view from it, so it keeps only the root.
 */
public class ActivityChatBaseBinding extends ViewDataBinding {

    /**
     * -1 leaves the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityChatBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the layout tag that ChatDataBinderMapper matched on before setRootTag attaches
        // this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
