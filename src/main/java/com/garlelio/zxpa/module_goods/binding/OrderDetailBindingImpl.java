/*
 * Builds an OrderDetailBinding over a ConstraintLayout root. mapBindings scans the view tree into
 * a 22-slot array, placing the root at 0 and each id in viewIds at its slot, and the private
 * constructor casts the slots into the superclass's alphabetical parameter list. setVariable and
 * onFieldChange handle nothing, so dirtyFlags only records the rebind that construction requests,
 * and executeBindings clears it without updating any view.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class OrderDetailBindingImpl extends OrderDetailBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.v_top_bg, 2);
        viewIds.put(R.id.iv_head_hanger, 3);
        viewIds.put(R.id.tv_name, 4);
        viewIds.put(R.id.tv_num, 5);
        viewIds.put(R.id.tv_bean, 6);
        viewIds.put(R.id.tv_bean_num, 7);
        viewIds.put(R.id.iv_type, 8);
        viewIds.put(R.id.tv_user_info, 9);
        viewIds.put(R.id.ll_user_info, 10);
        viewIds.put(R.id.tv_user_name, 11);
        viewIds.put(R.id.tv_user_phone, 12);
        viewIds.put(R.id.tv_user_address, 13);
        viewIds.put(R.id.tv_order_info, 14);
        viewIds.put(R.id.ll_order_info, 15);
        viewIds.put(R.id.tv_goods_order_num, 16);
        viewIds.put(R.id.tv_goods_order_time, 17);
        viewIds.put(R.id.v_bottom_bg, 18);
        viewIds.put(R.id.tv_order_number, 19);
        viewIds.put(R.id.tv_exchange_time, 20);
        viewIds.put(R.id.tv_wear_immediately, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at index 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIds));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the alphabetical parameters: ivHeadHanger from 3, llOrderInfo
        // from 15, tvBean from 6 and tvBeanNum from 7, tvExchangeTime from 20, and vTopBg from 2,
        // cast only to View. Any view whose actual type differs from its cast throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[2]
            );
        // The root is cast to ConstraintLayout, so this binding requires the layout's top view to
        // be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root at slot 0; setRootTag then associates
        // this binding with the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set dirtyFlags to all ones; it leaves bit 0 set and
        // requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used; requestRebind schedules executeBindings, which sets the
                // value back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero value means a pass is still outstanding, including the all-ones
                // value set before invalidateAll runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set although none is stored, as the layout binds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, given the local field count of 0, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the flag under the lock so
            // hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
