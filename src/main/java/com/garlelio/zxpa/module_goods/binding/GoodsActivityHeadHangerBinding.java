/*
 * Concrete binding for a LinearLayout screen with a toolbar, a HeadHangerView, a name text, a
 * recycler view and an action text, with no observable fields. mapBindings first fills a six-slot
 * array. The private constructor then casts slots 1 to 5 into BaseHeadHangerBinding's parameter
 * order and keeps slot 0 as rootLayout. invalidateAll marks one rebind as pending. That rebind
 * does nothing but reset mDirtyFlags.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.R;

public  class GoodsActivityHeadHangerBinding extends BaseHeadHangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Five ids plus the root give the array size 6. The recycler_view entry at slot 4 must
        // stay, because the private constructor casts that slot even though the base class does
        // not store it.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.iv_head, 2);
        viewIds.put(R.id.iv_name, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.tv_wear_immediately, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GoodsActivityHeadHangerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private GoodsActivityHeadHangerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivHead comes from slot 2 cast to HeadHangerView, ivName from slot 3 as a TextView, and
        // the MyRecyclerView from slot 4. A mismatch between these casts and the actual view types
        // throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.common_ui.HeadHangerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.example.fansonlib.widget.recyclerview.MyRecyclerView) bindings[4]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removing the layout marker tag and calling setRootTag leaves the root view pointing at
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flag reads 1, so hasPendingBindings is true until
                // executeBindings runs.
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
            // Nothing is bound, so a rebind consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
