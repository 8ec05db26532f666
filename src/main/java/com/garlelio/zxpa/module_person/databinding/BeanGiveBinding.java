/*
 * Binds the bean-giving layout to BeanNumBaseBinding. The layout has a ConstraintLayout root with
 * a refresh recycler view, a bottom view and three text views. mapBindings fills one slot for each
 * registered id plus slot 0 for the root, and the private constructor casts the slots and passes
 * them up. The dirty-flag methods only track whether a rebind is pending, because the layout has
 * no variables or observed fields to bind.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_person.R;

public class BeanGiveBinding extends BeanNumBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_recycler_view, 1);
        sViewsWithIds.put(R.id.v_bottom, 2);
        sViewsWithIds.put(R.id.tv_bean_num, 3);
        sViewsWithIds.put(R.id.tv_determine_give, 4);
        // Five ids plus the root slot give the array size of 6 passed to mapBindings. An id added
        // here at slot 6 would fall outside that array unless the size is raised to match.
        sViewsWithIds.put(R.id.tv_num, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BeanGiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeanGiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. v_bottom sits
        // in slot 2 but is passed last, while tv_bean_num, tv_determine_give and tv_num come from
        // slots 3, 4 and 5.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which ViewDataBinding later carries out
        // through executeBindings.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it. Without the lock, a write to a non-volatile long is not guaranteed to be seen
        // whole.
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
