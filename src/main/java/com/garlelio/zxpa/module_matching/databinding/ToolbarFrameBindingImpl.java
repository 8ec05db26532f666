/*
 * Concrete ToolbarFrameBinding that locates the root RelativeLayout and four child views once, and
 * afterwards only tracks whether a rebind is pending. mapBindings fills a five-slot array from the
 * id table, and the private constructor casts slots 1 to 4 for the base. invalidateAll then
 * schedules the first binding pass.
 */
package com.garlelio.zxpa.module_matching.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.zxpa.module_matching.R;

public class ToolbarFrameBindingImpl extends ToolbarFrameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers: toolbar 1, complete text 2, photograph text 3, fragment frame 4; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_photograph, 3);
        sViewsWithIds.put(R.id.fragment_layout, 4);
    }

    /**
     * -1 until the constructor's invalidateAll sets 1; executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ToolbarFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: frame 4, toolbar 1, then
        // the texts 2 and 3.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
