/*
 * Binds the bean-record layout to AbstractBeanListBinding. The layout has a ConstraintLayout root
 * holding a toolbar, header text views, two divider views and a refresh recycler view. The public
 * constructor gathers the registered views with mapBindings, and the private one casts each slot
 * to its view type and passes it up. The dirty-flag methods only record whether a rebind is
 * pending, because the layout declares no variables or observed fields.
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

public class BeanRecordBinding extends AbstractBeanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.v_title_line, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_bean, 4);
        sViewsWithIds.put(R.id.tv_channel, 5);
        sViewsWithIds.put(R.id.tv_curr_num, 6);
        sViewsWithIds.put(R.id.v_header_line, 7);
        // Eight ids plus root slot 0 give the array size of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_recycler_view, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BeanRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BeanRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in the parent constructor's order rather than slot order. The
        // recycler view from slot 8 comes first and the toolbar from slot 1 second, then slots 4,
        // 5, 6 and 3 for the text views. v_header_line (7) comes before v_title_line (2).
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[8]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag so that setRootTag can record this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings returns true until the requested
        // rebind reaches executeBindings.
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
