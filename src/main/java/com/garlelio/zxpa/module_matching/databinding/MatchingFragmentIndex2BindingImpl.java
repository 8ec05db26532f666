/*
 * Binds an index layout whose root is a ConstraintLayout: mapBindings fills seven slots from the
 * id table, and the constructor casts six of them to the types the base class expects, including
 * the app's own toolbar and star view. Nothing is bound to data, so the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.module_matching.R;

/**
 * Binds matching_fragment_index_2 (root ConstraintLayout): the al, sincerely and fate rows are firstLayout, secondLayout and thirdLayout, the online count titleView.
 */
public class MatchingFragmentIndex2BindingImpl extends StarScoreBinding {

    /**
     * Slot 0 is kept for the root, so six ids give a seven-slot array; the count passed to
     * mapBindings must grow with this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_curr_online_num, 2);
        sViewsWithIds.put(R.id.star_view, 3);
        sViewsWithIds.put(R.id.rl_al, 4);
        sViewsWithIds.put(R.id.rl_sincerely, 5);
        sViewsWithIds.put(R.id.rl_fate, 6);
    }

    private long mDirtyFlags = -1L;

    public MatchingFragmentIndex2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MatchingFragmentIndex2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order: the three RelativeLayout rows (slots 4, 5 and
        // 6) come first, then slot 3, slot 1 and slot 2.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.garlelio.zxpa.module_matching.view.starview.StarView) bindings[3]
                , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
                , (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * True until executeBindings has run after the latest invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
