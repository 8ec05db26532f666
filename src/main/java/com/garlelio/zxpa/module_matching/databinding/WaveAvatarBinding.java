/*
 * Binds the wave avatar layout: a root RelativeLayout containing a WaveAvatarView, a score text
 * and a TinderStackLayout card. The public constructor maps the three IDs into a 4-slot array. The
 * private constructor passes them to WaveAvatarBaseBinding in that class's order and keeps the
 * root privately. Binding state is a single dirty flag: the constructor sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.R;

public class WaveAvatarBinding extends WaveAvatarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is reserved for the root RelativeLayout, so these IDs take slots 1 to 3.
        sViewsWithIds.put(R.id.wave_avatar_view, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.al_card_view, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public WaveAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus three IDs; a new ID would need both a table entry and a
        // larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WaveAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card in slot 3 comes first to match the base constructor's order. For example,
        // R.id.tv_score sits in slot 2 and arrives as scoreText.
        super(bindingComponent, root, 0
            , (com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.garlelio.zxpa.module_matching.view.WaveAvatarView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view for
        // retrieval from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flag to all ones; this call sets it to 1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to expressions, so this only clears the flag, under the lock shared
        // with invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind makes hasPendingBindings return true while
                // the rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (local field count 0), so no change triggers a rebind.
        return false;
    }
}
