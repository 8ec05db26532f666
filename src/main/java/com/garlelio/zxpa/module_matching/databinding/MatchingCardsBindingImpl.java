/*
 * Binds the matching-cards layout, whose root is a RelativeLayout. The static table gives each
 * view id a slot, mapBindings fills a six-slot array from the inflated root, and the private
 * constructor passes those slots to the base class as three TinderStackLayout stacks, a TextView
 * and a WaveAvatarView. No variables are bound, so the dirty flag only records that a rebind is
 * pending, and executeBindings clears it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.R;

public class MatchingCardsBindingImpl extends TinderStackBaseBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root layout.
        sViewsWithIds.put(R.id.wave_avatar_view, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.al_card_view, 3);
        sViewsWithIds.put(R.id.sincerely_card_view, 4);
        sViewsWithIds.put(R.id.fate_card_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MatchingCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover slot 0 plus the five ids registered above, so adding a view
        // id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MatchingCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 3, 5 and 4 are
        // al_card_view, fate_card_view and sincerely_card_view.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout) bindings[3]
            , (com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout) bindings[5]
            , (com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.garlelio.zxpa.module_matching.view.WaveAvatarView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to make hasPendingBindings report true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
