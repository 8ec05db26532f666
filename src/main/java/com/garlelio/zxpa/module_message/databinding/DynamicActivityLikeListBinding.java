/*
 * Binds the like-list activity layout, a LinearLayout root with a toolbar and a refresh recycler
 * view. mapBindings fills a three-slot array from the root using viewIdMap, and the private
 * constructor casts the slots and hands them to RefreshToolbarBinding. No variables are declared,
 * so binding work is limited to clearing the dirty flag.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.module_message.R;

public class DynamicActivityLikeListBinding extends RefreshToolbarBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The two ids take slots 1 and 2, giving the three-slot array passed to mapBindings, where
     * slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The -1 start keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.refresh_recycler_view, 2);
    }

    public DynamicActivityLikeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // There are no variables, so executing only resets the flag, under the same lock used by
        // hasPendingBindings and invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind, so a pending-bindings check made during
            // scheduling already sees the work.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is kept.
        return true;
    }

    private DynamicActivityLikeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the refresh recycler view and slot 1 the toolbar, matching the parameter order
        // of RefreshToolbarBinding rather than the slot order.
        super(bindingComponent, root, 0, (RefreshRecyclerView)bindings[2], (MyToolbar)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag from the root, after which setRootTag links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
