/*
 * Builds an ExchangeBinding over a layout whose root is a LinearLayout. mapBindings fills a
 * 13-slot array from the view tree: the root at 0 and the twelve ids in viewIds at their mapped
 * slots. The private constructor reorders and casts those slots into the superclass's alphabetical
 * parameter list. With no variables or observable fields, the dirty flag only tracks the rebind
 * scheduled at construction, which executeBindings clears without touching any view.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class ExchangeBindingImpl extends ExchangeBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tv_name, 2);
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.tv_price, 4);
        viewIds.put(R.id.tv_add, 5);
        viewIds.put(R.id.tv_num, 6);
        viewIds.put(R.id.tv_reduce, 7);
        viewIds.put(R.id.et_name, 8);
        viewIds.put(R.id.et_phone, 9);
        viewIds.put(R.id.et_address, 10);
        viewIds.put(R.id.tv_total_num, 11);
        viewIds.put(R.id.tv_confirm_exchange, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve mapped ids, numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private ExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter type; for example etAddress takes slot 10, etName
        // slot 8 and tvName slot 2. If the layout holds a view of another type under one of these
        // ids, the cast throws ClassCastException while the binding is being created.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings relied on to locate the root, after which setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit of dirtyFlags; this call resets it to bit
        // 0 and asks for one binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag this binding uses; requestRebind then schedules
                // executeBindings, which resets the value to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is under the same lock that invalidateAll and executeBindings write under,
            // so it sees their latest value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while keeping nothing, as no variable feeds any
        // view here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind, consistent with the zero
        // local field count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass has no view updates to make, so it only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
