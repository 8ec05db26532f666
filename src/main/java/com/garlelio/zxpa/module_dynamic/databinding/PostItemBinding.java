/*
 * Binds the constraint-layout root of a post item to thirteen identified views, with no data
 * variables. The public constructor maps the view tree into a fourteen-slot array. The private one
 * casts each slot to its widget type, passes it to PostContentBaseBinding, then registers the
 * binding on the root and marks it dirty. Binding passes only reset the dirty mark, since nothing
 * is bound from data.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.zxpa.module_dynamic.R;

public class PostItemBinding extends PostContentBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run from 1 to 13 in this table's order, and slot 0 is the root. The constructor
        // below refers to views only by these numbers.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.gender_age_view, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_pic, 6);
        sViewsWithIds.put(R.id.fl_topic, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.v_line_10, 11);
        sViewsWithIds.put(R.id.fl_container, 12);
        sViewsWithIds.put(R.id.tv_all_comment, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PostItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's order, not numerically. For example, the
        // container frame is slot 12 and the avatar head view is slot 1. The TextViewDrawable
        // casts for follow and like come from slots 4 and 9.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[12]
                , (com.nex3z.flowlayout.FlowLayout) bindings[7]
                , (com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView) bindings[3]
                , (com.garlelio.zxpa.common_ui.HeadHangerView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[4]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (View) bindings[11]
        );
        // The root layout sits at index 0 of the mapped array, so it is cast to ConstraintLayout
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is non-zero: it is 1 right after construction and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected void executeBindings() {
        // no variables are bound, so only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
