/*
 * Builds an ExchangeRecordBinding over a LinearLayout root. mapBindings scans the view tree into
 * an 8-slot array, with the root at 0 and the ids in viewIds at slots 1 to 7, and the private
 * constructor casts those slots into the superclass arguments. No variables or observable fields
 * exist, so the dirty flag is set once by the constructor's invalidateAll and cleared by the
 * binding pass.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class ExchangeRecordBindingImpl extends ExchangeRecordBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_buy, 2);
        viewIds.put(R.id.tv_date, 3);
        viewIds.put(R.id.tv_num, 4);
        viewIds.put(R.id.tv_way, 5);
        viewIds.put(R.id.tv_curr_num, 6);
        viewIds.put(R.id.refresh_recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of sequence to fit the superclass order: ivBack from 1,
        // refreshRecyclerView from 7, then tvBuy from 2, tvCurrNum from 6, tvDate from 3, tvNum
        // from 4 and tvWay from 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to place it at slot 0, before
        // setRootTag links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags already holds all ones from its initializer, which ran after super returned;
        // invalidateAll replaces that with bit 0 and queues a rebind.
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
                // Any nonzero value, including the initial all-ones pattern, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for every id, though no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views; the pass only resets the flag so no rebind stays pending.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
