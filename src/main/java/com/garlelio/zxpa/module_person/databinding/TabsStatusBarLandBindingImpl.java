/*
 * Builds the binding for TabsStatusBarLandBinding by mapping the same five ids as the portrait tab
 * binding into slots 1 to 5 of an array from mapBindings. The private constructor casts and
 * reorders those slots into the parent's parameters, keeps slot 0 as the ConstraintLayout root,
 * attaches itself to the root and schedules a rebind. mDirtyFlags, guarded by the instance lock,
 * links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.zxpa.module_person.R;

/**
 * Implementation of {@link TabsStatusBarLandBinding} that maps the views by id; it declares no variables.
 */
public class TabsStatusBarLandBindingImpl extends TabsStatusBarLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order, so v_status_bar is 1, tabLayout 2, iv_back 3, v_line 4
        // and view_pager 5.
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public TabsStatusBarLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabsStatusBarLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent stores slot 3 as ivBack, slot 2 as tabLayout, slot 4 as vLine and slot 5 as
        // viewPager. Slot 1 is passed but the parent does not store it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1],
                (ViewPager) bindings[5]
            );
        // The layout's top element must be a ConstraintLayout, or this cast fails during
        // construction.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any flag bit is set; executeBindings is the only place that clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The pass evaluates nothing and only zeroes the flags.
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
