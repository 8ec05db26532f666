/*
 * Concrete binding for a layout whose root view is itself the RefreshRecyclerView. With no id
 * table, mapBindings fills a one-slot array holding only that root, and the private constructor
 * hands it to the base class. No variables or observed fields exist, so the dirty flag only moves
 * between 1 after invalidateAll and 0 after executeBindings.
 */
package com.garlelio.zxpa.common_ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public class RefreshRecyclerBindingImpl extends RefreshRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the only mapped view is the root, which is reached through slot 0 rather
        // than by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBindingImpl(@Nullable DataBindingComponent
    bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[0]
            );
        // Clears the tag on the recycler view, which is also the root, before setRootTag records
        // this binding on it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
