/*
 * Binds the view pager step layout: a root ConstraintLayout with a description text, a ViewPager2,
 * and last and next texts. The public constructor maps the four IDs into a 5-slot array. The
 * private constructor reorders them into ViewPagerBaseBinding's parameter order and keeps the root
 * privately. Binding state is one dirty flag: construction sets it and requests a rebind, and
 * executeBindings clears it.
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

public class ViewPagerStepBinding extends ViewPagerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is the root, so these four IDs use slots 1 to 4, which gives mapBindings a size
        // of 5.
        sViewsWithIds.put(R.id.tv_desc, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_last, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewPagerStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called once per instance; all later access goes through the array it
        // returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPagerStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 3, 4, 2 because the pager, in slot 2, is the last parameter of
        // the base constructor. For example, tv_next in slot 4 becomes nextText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so the flag becomes 1 and a rebind is queued.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, executing bindings only resets the flag under the shared
        // lock.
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
                // The flag is set before the rebind request, so hasPendingBindings reports true
                // until the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
