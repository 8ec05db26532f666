/*
 * Builds a CoverRecyclerBinding over a layout whose root is a RelativeLayout. The public
 * constructor calls mapBindings, which walks the view tree once and fills an array with the root
 * at index 0 and each view listed in viewIds at its mapped index. The private constructor then
 * casts those slots into the superclass arguments. setVariable stores nothing and onFieldChange
 * reports no change, so dirtyFlags only carries the one rebind that construction requests, and
 * executeBindings clears it.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_goods.R;

public class CoverRecyclerBindingImpl extends CoverRecyclerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tv_bean_num, 2);
        viewIds.put(R.id.iv_cover, 3);
        viewIds.put(R.id.refresh_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CoverRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus the four mapped ids, so slots 0 to 4 exist and every cast
        // below reads one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private CoverRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[4]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag mapBindings used to find the root; setRootTag then records this
        // binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and set dirtyFlags to all ones; this narrows
        // it to bit 0 and schedules executeBindings.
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
        // Returns true for any id without storing the value, because this binding declares no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change notification
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once the scheduled pass
        // has run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
