/*
 * Concrete TinderMatchBinding with no variables: construction looks up the screen's views once,
 * and afterwards the class only tracks a pending-rebind flag. The public constructor has
 * mapBindings fill five slots, with slot 0 the root LinearLayout. The private one casts the slots
 * into the base fields before invalidating.
 */
package com.garlelio.zxpa.module_matching.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.zxpa.module_matching.R;

public class TinderMatchBindingImpl extends TinderMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title text comes from tv_score (slot 3) and the card stack from card_view (slot 4);
        // changing an id here changes which view those fields hold.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.wave_avatar_view, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.card_view, 4);
    }

    /**
     * Starts at -1 (all dirty); invalidateAll sets 1 and executeBindings resets it to 0, which
     * hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public TinderMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds));
    }

    private TinderMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout) bindings[4]
                , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.garlelio.zxpa.module_matching.view.WaveAvatarView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, since executeBindings reads no variables.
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
    protected boolean onFieldChange(int variableId, Object variable, int index) {
        // With 0 local fields passed to the base, no field change needs a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
