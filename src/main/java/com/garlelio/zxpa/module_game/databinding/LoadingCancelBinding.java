/*
 * Concrete binding for the loading-cancel layout. It maps the inflated tree into a five-slot array
 * and casts the button, background image, AVLoadingIndicatorView and text view out of their slots.
 * It then hands them to AbstractLoadingCancelBinding. No variables or observable fields exist, so
 * binding work reduces to setting and clearing one dirty flag.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_game.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingCancelBinding extends AbstractLoadingCancelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoadingCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 is the four ids in sViewsWithIds (slots 1 to 4) plus slot 0 for the root.
        // An id added to the table needs this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private LoadingCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: btnCancel is the
        // first argument but comes from slot 3 (R.id.btn_cancel).
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (AVLoadingIndicatorView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId without storing the value, since the layout binds nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
