/*
 * Binds a layout holding a back icon, two pictures and two texts: mapBindings fills a six-slot
 * array from the id table, and the constructor casts each slot and passes it to the base class. No
 * variables or observables exist, so a single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the state.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_matching.R;

/**
 * Binds matching_activity_each_follow (root RelativeLayout).
 */
public class MatchingActivityEachFollowBindingImpl extends MatchingDegreeBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_my_pic, 2);
        sViewsWithIds.put(R.id.iv_other_pic, 3);
        sViewsWithIds.put(R.id.tv_matching_degree, 4);
        sViewsWithIds.put(R.id.tv_chat, 5);
    }

    private long mDirtyFlags = -1L;

    public MatchingActivityEachFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MatchingActivityEachFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 5 line up here with the base parameters in order. A new id added to the
        // table needs both a larger slot count in mapBindings and a place in this call.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports every variable id as accepted without storing anything, as this binding has no
     * variables.
     */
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
