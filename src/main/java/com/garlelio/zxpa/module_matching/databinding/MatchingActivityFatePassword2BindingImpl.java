/*
 * Binds a password-drawing layout: mapBindings collects the root, toolbar and pattern view into
 * three slots from the id table, and the constructor hands the two typed views to the base class.
 * A dirty flag guarded by this object's lock is the only state. executeBindings has no views to
 * update and simply clears it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_matching.R;

/**
 * Binds matching_activity_fate_password_2 (root RelativeLayout).
 */
public class MatchingActivityFatePassword2BindingImpl extends DrawPasswordBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.draw_password_view, 2);
    }

    private long mDirtyFlags = -1L;

    public MatchingActivityFatePassword2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MatchingActivityFatePassword2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the pattern view first, so slot 2 comes before slot 1 here. Each
        // cast throws ClassCastException at inflation if the layout gives that id another view
        // type.
        super(bindingComponent, root, 0
                , (com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView) bindings[2]
                , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Marks the binding dirty and schedules executeBindings through requestRebind; the constructor
     * calls it so that a first pass runs.
     */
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
