/*
 * Binds an inflated layout by finding its views through a static table that maps ids to slots. The
 * views are cast to their widget types and handed to the RecyclerPageBaseBinding constructor.
 * Construction runs mapBindings to fill an array, keeps slot 0 as the ConstraintLayout root, then
 * marks the binding dirty and asks for a rebind. The one long mDirtyFlags is the state shared by
 * invalidateAll, hasPendingBindings and executeBindings, which read and write it under the
 * instance lock. With no variables and no observed fields, a rebind only clears that flag.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_person.R;

/**
 * Binding implementation that maps the views of its layout by id; it declares no variables.
 */
public class FeedbackBindingImpl extends RecyclerPageBaseBinding  {

    /**
     * Null because the layout pulls in no other binding layouts that would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings reserves slot 0 for the root view, so these 18 ids
        // fill slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.v_fun_proposal, 3);
        sViewsWithIds.put(R.id.iv_fun_proposal, 4);
        sViewsWithIds.put(R.id.tv_fun_proposal, 5);
        sViewsWithIds.put(R.id.v_line_1, 6);
        sViewsWithIds.put(R.id.v_bug, 7);
        sViewsWithIds.put(R.id.iv_bug, 8);
        sViewsWithIds.put(R.id.tv_bug, 9);
        sViewsWithIds.put(R.id.v_line_2, 10);
        sViewsWithIds.put(R.id.v_other, 11);
        sViewsWithIds.put(R.id.iv_other, 12);
        sViewsWithIds.put(R.id.tv_other, 13);
        sViewsWithIds.put(R.id.v_line_3, 14);
        sViewsWithIds.put(R.id.et_content, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.v_line_4, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
    }
    /**
     * Root view from slot 0, kept with its concrete ConstraintLayout type; the parent receives it
     * only as a plain View.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 is one root slot plus the 18 id slots registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, then the views in the parent constructor's parameter
        // order rather than slot order. For example, the EditText from slot 15 comes first and the
        // toolbar from slot 1 comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            );
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // root view so the library can later look the binding up from it.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call narrows it to
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables whose changes would need bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; ViewDataBinding schedules the pass that later reaches
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so both 0x1 and the all-ones start value report true.
            // Only executeBindings returns the flags to 0.
            if (mDirtyFlags != 0) {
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
    protected void executeBindings() {
        // There are no binding expressions, so a pass only resets the flags to 0.
        // hasPendingBindings then reports false until invalidateAll runs again.
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing is observed and every change report is
        // ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
