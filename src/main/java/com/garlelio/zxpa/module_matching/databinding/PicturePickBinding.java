/*
 * Binds the picture pick layout. Its root is a LinearLayout containing a picture container, the
 * picture, an add icon and a next-step text. The public constructor maps the four views with IDs
 * into a 5-slot array. The private constructor passes slots 3, 2, 1 and 4 to the superclass
 * constructor and keeps the root privately. Binding state is one dirty flag: construction sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.R;

public class PicturePickBinding extends MatchingCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is the root LinearLayout, so these IDs fill slots 1 to 4. That is why mapBindings
        // is given a size of 5.
        sViewsWithIds.put(R.id.ll_picture, 1);
        sViewsWithIds.put(R.id.iv_picture, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.tv_next_step, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PicturePickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the inflated tree once. Every later access goes through the array
        // slots, not through view lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PicturePickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the class the layout declares for that ID; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to the root view for
        // later retrieval.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the dirty flag moves from all ones to 1 before
        // the rebind is queued.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
                // Setting the flag under the lock before requestRebind lets hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted, the value is discarded, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
