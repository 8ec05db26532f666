/*
 * Binds a list-screen layout: the constructor has the data binding library walk the inflated tree
 * once, collect the root and five views with ids into a six-slot array, and hand the typed views
 * to the base class. The layout binds no variables or observables, so the only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_matching.R;

/**
 * Binds matching_activity_degress (root RelativeLayout).
 */
public class MatchingActivityDegressBindingImpl extends AvatarListBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills. The slot count passed below
     * must be one more than the highest slot, here 5 + 1 = 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.v_blur, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }

    private long mDirtyFlags = -1L;

    public MatchingActivityDegressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MatchingActivityDegressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 (iv_back) goes
        // first and slot 1 (recycler_view) third.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (View) bindings[2]);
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
