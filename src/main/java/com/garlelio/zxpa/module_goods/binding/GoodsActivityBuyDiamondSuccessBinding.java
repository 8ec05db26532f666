/*
 * Concrete binding for a LinearLayout screen with a toolbar and four text views, carrying no bound
 * expressions. The public constructor has mapBindings place the root and the five ids in viewIds
 * into a six-slot array. The private constructor passes slots 1 to 5 to
 * BaseBuyDiamondSuccessBinding and keeps slot 0 as rootLayout. invalidateAll marks the binding
 * dirty. executeBindings later clears the flag without touching any view.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.R;

public  class GoodsActivityBuyDiamondSuccessBinding extends BaseBuyDiamondSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Five ids plus the root slot give the array size 6 passed to mapBindings. Changing a slot
        // number here requires the same change to the matching cast in the private constructor.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tv_buy_num, 2);
        viewIds.put(R.id.tv_recharge_account, 3);
        viewIds.put(R.id.tv_current_balance, 4);
        viewIds.put(R.id.tv_complete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GoodsActivityBuyDiamondSuccessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private GoodsActivityBuyDiamondSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered into the base parameter order: toolbar from slot 1, tvBuyNum from slot 2,
        // tvComplete from slot 5, tvCurrentBalance from slot 4 and tvRechargeAccount from slot 3.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag and then calling setRootTag makes the root view carry this
        // binding instead of the inflation marker string.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the binding as needing one pass of executeBindings, which
                // requestRebind schedules.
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
            // With no expressions to evaluate, a rebind amounts to resetting the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
