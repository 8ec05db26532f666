/*
 * Binds the toolbar fragment layout: a root ConstraintLayout containing a toolbar, a complete
 * text, a line view and a FrameLayout. The public constructor maps those four IDs into a 5-slot
 * array. The private constructor passes them, cast by slot, to ToolbarBaseBinding and keeps the
 * root privately. Binding state is one dirty flag: the constructor sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.R;

public class ToolbarFragmentBinding extends ToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 holds the root, so the IDs fill slots 1 to 4, and mapBindings receives a size of
        // 5.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.v_toolbar_line, 3);
        sViewsWithIds.put(R.id.fragment_layout, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolbarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is searched once here; the private constructor then reads only from the
        // returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout in slot 4 goes first because ToolbarBaseBinding declares fragmentLayout
        // first. A cast that disagrees with the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so the flag goes from all ones to 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so this only marks the binding clean; it uses the same
                // lock as invalidateAll.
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
                // Writing 1 before requestRebind ensures hasPendingBindings already returns true
                // while the rebind waits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
