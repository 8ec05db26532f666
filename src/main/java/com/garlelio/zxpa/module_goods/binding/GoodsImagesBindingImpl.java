/*
 * Builds a GoodsImagesBinding over a LinearLayout root. mapBindings fills an 8-slot array with the
 * root at 0 and the seven ids from viewIds at slots 1 to 7, and the private constructor casts them
 * into the superclass arguments. As no variables or observable fields exist, the dirty flag only
 * records the rebind requested during construction, and the binding pass simply clears it.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class GoodsImagesBindingImpl extends GoodsImagesBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.iv_decorate, 2);
        viewIds.put(R.id.iv_goods, 3);
        viewIds.put(R.id.iv_vip, 4);
        viewIds.put(R.id.rv_pendant, 5);
        viewIds.put(R.id.rv_goods, 6);
        viewIds.put(R.id.rv_vip, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GoodsImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 for the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private GoodsImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of the ordering above, rvGoods is read from slot 6 and rvPendant from slot 5;
        // passing the slots in sequence would put the two lists in each other's fields with no
        // compile error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings read to find the root; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After the initializer set dirtyFlags to all ones, this call sets bit 0 alone and
        // schedules the first binding pass.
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
            // Checked under the instance lock that also guards invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since no variable is bound in this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
