/*
 * Builds a BaseGoodsListBinding over a layout with a LinearLayout root holding a toolbar and a
 * refreshable list. mapBindings fills a 3-slot array, with the root at 0 and the two ids in
 * viewIds at 1 and 2, and the private constructor casts them for the superclass. No variables or
 * observable fields are handled, so the dirty flag only records the rebind queued during
 * construction, which executeBindings clears.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class ToolbarRecyclerViewBindingImpl extends BaseGoodsListBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        // The toolbar is slot 1 and the list slot 2, while the superclass takes the list first, so
        // the constructor passes slot 2 before slot 1.
        viewIds.put(R.id.refresh_recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ToolbarRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ToolbarRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is cast to RefreshRecyclerView and the toolbar to MyToolbar; a view of another
        // type under either id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[2]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that let mapBindings place the root at slot 0; setRootTag then records
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with bit 0 and schedules one
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id and stores nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; the pass only resets the flag so no rebind remains pending.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
