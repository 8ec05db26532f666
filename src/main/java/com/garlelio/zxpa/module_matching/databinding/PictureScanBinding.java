/*
 * Binds the picture scan layout: a root ConstraintLayout plus nine views with IDs, covering the
 * tip, picture container, add and scan icons, bottom background, and description, low-score and
 * score texts. The public constructor maps them into a 10-slot array once. The private constructor
 * casts each slot and passes it to PictureBaseBinding in that class's parameter order. Binding
 * state is a single dirty flag guarded by this instance's lock. The constructor sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.R;

public class PictureScanBinding extends PictureBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is reserved for the root view, so these nine IDs take slots 1 to 9.
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.ll_picture, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.iv_picture, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.v_bg_bottom, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_low_score_tip, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PictureScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine IDs. For example, R.id.tv_score is put in bindings[9],
        // which the private constructor casts to TextView and passes as scoreText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PictureScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows PictureBaseBinding's parameters, not the slots: slot 3 comes first as
        // the add icon, and slot 1 arrives eighth as the tip text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so the all-ones dirty flag becomes 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is bound to an expression, so executing bindings only resets the flag to 0.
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
                // The lock makes this write visible to hasPendingBindings and executeBindings on
                // other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success, but nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observables are registered; the local field count is 0.
        return false;
    }
}
