/*
 * Binds a gender-and-birthday form layout whose root is a LinearLayout: mapBindings collects the
 * root and nine views with ids into ten slots, and the constructor casts them to TextViews,
 * layouts and ImageViews for the base class. No variables or observable fields exist, so the whole
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_matching.R;

/**
 * Binds matching_fragment_info (root LinearLayout).
 */
public class MatchingFragmentInfoBindingImpl extends AgeGenderBaseBinding {

    /**
     * Slots 1 to 9 follow the base constructor's parameter order, so array index and argument
     * position match one for one; keep them aligned when adding an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds.put(R.id.tv_note, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_age, 3);
        sViewsWithIds.put(R.id.tv_next_step, 4);
        sViewsWithIds.put(R.id.rl_birthday, 5);
        sViewsWithIds.put(R.id.ll_female, 6);
        sViewsWithIds.put(R.id.ll_male, 7);
        sViewsWithIds.put(R.id.iv_female, 8);
        sViewsWithIds.put(R.id.iv_male, 9);
    }

    private long mDirtyFlags = -1L;

    public MatchingFragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MatchingFragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails with ClassCastException during inflation if the layout gives that id
        // another view type; for example, slot 5 (rl_birthday) must be a RelativeLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view once the root's own tag has been cleared.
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
