/*
 * Concrete binding for a ConstraintLayout detail screen of images, text views and background or
 * line views, with no observable fields. mapBindings fills an eighteen-slot array: slot 0 is the
 * root and slots 1 to 17 come from viewIds. The private constructor reorders these slots into
 * BaseGoodsDetailsBinding's alphabetical parameter list, so slot numbers and argument positions
 * differ throughout. Construction ends with invalidateAll, and the single rebind it schedules only
 * clears mDirtyFlags.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.R;

public  class GoodsActivityDetailsBinding extends BaseGoodsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Seventeen child entries plus the root give the array size 18. Slots follow the layout's
        // view order: iv_pic is 1, and tv_exchange is last at 17.
        viewIds.put(R.id.iv_pic, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.iv_message, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_bean_, 5);
        viewIds.put(R.id.tv_bean_num, 6);
        viewIds.put(R.id.iv_price_type, 7);
        viewIds.put(R.id.v_line, 8);
        viewIds.put(R.id.tv_exchange_term, 9);
        viewIds.put(R.id.v_info_bg, 10);
        viewIds.put(R.id.tv_product_info, 11);
        viewIds.put(R.id.tv_info, 12);
        viewIds.put(R.id.v_price_bg, 13);
        viewIds.put(R.id.iv_price_bean, 14);
        viewIds.put(R.id.tv_price_bean_num, 15);
        viewIds.put(R.id.tv_on_trial, 16);
        viewIds.put(R.id.tv_exchange, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodsActivityDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private GoodsActivityDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: ivBack is the first argument but slot 2, ivPic is third but
        // slot 1, and the tvBean parameter takes slot 5, which viewIds assigns to R.id.tv_bean_.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag stores this binding on it;
        // invalidateAll must come after rootLayout is assigned, since it may lead to a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with 1, the only dirty
                // bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only invalidateAll raises the flag, because onFieldChange returns false, so this
                // stays false after the first rebind until invalidateAll is called again.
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
            // Clears the pending state without evaluating anything; no view in this layout
            // receives values from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
