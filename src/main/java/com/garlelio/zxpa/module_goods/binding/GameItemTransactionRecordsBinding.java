/*
 * Concrete binding for a row layout with a LinearLayout root and four text views, carrying no
 * observable fields. The public constructor has ViewDataBinding.mapBindings collect the inflated
 * tree into a five-slot array. The private constructor then passes slots 1 to 4 to
 * BaseGoodsTextBinding and keeps slot 0 as the root. Finally, invalidateAll marks the binding
 * dirty. When the rebind runs, executeBindings evaluates nothing and only clears the flag.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.R;

public  class GameItemTransactionRecordsBinding extends BaseGoodsTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 belongs to the tagged
     * root, so these four entries make the array size 5.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.tv_date, 1);
        viewIds.put(R.id.tv_num, 2);
        viewIds.put(R.id.tv_way, 3);
        viewIds.put(R.id.tv_curr_num, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GameItemTransactionRecordsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private GameItemTransactionRecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order rather than slot order, so tvCurrNum
        // comes from slot 4 and tvDate from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so after construction mDirtyFlags is 1
                // until requestRebind leads to executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
