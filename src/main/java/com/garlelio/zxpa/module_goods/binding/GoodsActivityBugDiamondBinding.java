/*
 * Concrete binding for a ConstraintLayout screen holding a toolbar, a recycler view, two payment
 * choices with check images, a pay button and several divider views, with no observable fields.
 * mapBindings first fills a thirteen-slot array from the view tree using viewIds. The private
 * constructor then reorders those slots into BaseBugDiamondBinding's parameter list and keeps slot
 * 0 as rootLayout. The constructor ends with invalidateAll, so one rebind is pending. That rebind
 * only clears mDirtyFlags, because executeBindings evaluates no expressions.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.R;

public  class GoodsActivityBugDiamondBinding extends BaseBugDiamondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout's view order, starting at 1 because slot 0 is the root. These
        // twelve entries plus the root give the array size 13 used below.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.v_line_1, 2);
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.v_line_2, 4);
        viewIds.put(R.id.tv_pay_way, 5);
        viewIds.put(R.id.td_wechat_pay, 6);
        viewIds.put(R.id.iv_choose_wechat, 7);
        viewIds.put(R.id.line3, 8);
        viewIds.put(R.id.td_ali_pay, 9);
        viewIds.put(R.id.iv_choose_ali, 10);
        viewIds.put(R.id.line4, 11);
        viewIds.put(R.id.tv_immediate_payment, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodsActivityBugDiamondBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private GoodsActivityBugDiamondBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are rearranged to match the base signature. ivChooseAli comes first from slot 10,
        // ivChooseWechat from slot 7, and line3 and line4 from slots 8 and 11. Each cast must
        // match the view found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[9]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[6]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the inflation tag that identified this root. setRootTag then attaches this binding
        // to the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every change request goes through this single bit, since onFieldChange reports
                // no field changes and nothing else here sets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll leaves the flag at 1.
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
            // Resetting under the same monitor as invalidateAll keeps a concurrent invalidate from
            // being lost between the check and the clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
