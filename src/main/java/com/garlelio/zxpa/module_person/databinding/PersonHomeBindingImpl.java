/*
 * Builds the person home binding by locating 45 views of a CoordinatorLayout-rooted layout through
 * a static table that maps ids to slots. The views are passed, cast to their widget types, into
 * PersonHomeBinding, which keeps some as fields. The public constructor runs mapBindings and hands
 * the resulting array to the private constructor, which reorders the slots into the parent's
 * parameter order, keeps slot 0 as the root and then requests the first rebind. mDirtyFlags is the
 * state shared by invalidateAll, hasPendingBindings and executeBindings, guarded by the instance
 * lock in those methods. Without variables or observed fields, rebinding only clears it.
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
 * Implementation of {@link PersonHomeBinding} that maps the views by id; it declares no variables.
 */
public class PersonHomeBindingImpl extends PersonHomeBinding  {

    /**
     * Null because no layout is included through a binding include that would need its own
     * mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order ids are registered here, not the parent's parameter order.
        // For example, app_bar_layout takes slot 1 and td_chat the last slot, 45, while slot 0
        // stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_bean_num, 5);
        sViewsWithIds.put(R.id.tv_diamond_num, 6);
        sViewsWithIds.put(R.id.tv_shopping_mall, 7);
        sViewsWithIds.put(R.id.ll_matching_degree, 8);
        sViewsWithIds.put(R.id.tv_matching_degree, 9);
        sViewsWithIds.put(R.id.head_hanger_view, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_scan, 12);
        sViewsWithIds.put(R.id.iv_setting, 13);
        sViewsWithIds.put(R.id.iv_qr_code, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        // This id fills slot 16, which the private constructor passes as the vGenderAge argument.
        sViewsWithIds.put(R.id.v_gender_age_bg, 16);
        sViewsWithIds.put(R.id.iv_gender, 17);
        sViewsWithIds.put(R.id.tv_age, 18);
        sViewsWithIds.put(R.id.tv_signature, 19);
        sViewsWithIds.put(R.id.tv_level, 20);
        sViewsWithIds.put(R.id.v_vip, 21);
        sViewsWithIds.put(R.id.iv_vip, 22);
        sViewsWithIds.put(R.id.tv_vip, 23);
        sViewsWithIds.put(R.id.iv_gift, 24);
        sViewsWithIds.put(R.id.v_num_bg, 25);
        sViewsWithIds.put(R.id.tv_follow, 26);
        sViewsWithIds.put(R.id.tv_fans, 27);
        sViewsWithIds.put(R.id.tv_friend, 28);
        sViewsWithIds.put(R.id.tv_get_like, 29);
        sViewsWithIds.put(R.id.tv_follow_num, 30);
        sViewsWithIds.put(R.id.tv_fans_num, 31);
        sViewsWithIds.put(R.id.tv_doc, 32);
        sViewsWithIds.put(R.id.tv_friend_num, 33);
        sViewsWithIds.put(R.id.tv_get_like_num, 34);
        sViewsWithIds.put(R.id.v_follow, 35);
        sViewsWithIds.put(R.id.v_fans, 36);
        sViewsWithIds.put(R.id.v_friend, 37);
        sViewsWithIds.put(R.id.v_get_like, 38);
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.nestedScrollView, 40);
        sViewsWithIds.put(R.id.fl_main, 41);
        sViewsWithIds.put(R.id.ll_follow, 42);
        sViewsWithIds.put(R.id.td_follow, 43);
        sViewsWithIds.put(R.id.ll_chat, 44);
        sViewsWithIds.put(R.id.td_chat, 45);
    }
    /**
     * Slot 0 view, kept with its CoordinatorLayout type; the parent receives the same object only
     * as a plain View.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public PersonHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 46 is the root slot plus the 45 registered ids, so the highest valid index used
        // below is 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private PersonHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked. The casts pick slots in parent
        // order: slot 1 becomes appBarLayout, slot 3 becomes clTop and slot 2 becomes collapsing.
        // A wrong index here either throws ClassCastException or silently binds the wrong view
        // when the types agree.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[41]
            , (com.garlelio.zxpa.common_ui.HeadHangerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[45]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[43]
            , (androidx.appcompat.widget.Toolbar) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[5]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            );
        // The cast assumes the layout's top element is a CoordinatorLayout and fails at
        // construction otherwise.
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // After the root's tag is cleared, setRootTag attaches this binding to the root view so
        // the library can map the view back to the binding.
        setRootTag(root);
        // This runs after the field initializer set mDirtyFlags to all ones; it lowers the flags
        // to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks everything dirty, because no variables exist that would need
                // further bits.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block; the rebind ViewDataBinding schedules
        // eventually calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any nonzero value, from the all-ones start through 0x1, until
            // executeBindings zeroes the flags.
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
        // With no expressions to evaluate, the pass just zeroes the flags under the lock so
        // hasPendingBindings turns false.
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is nothing to react to and the method always
        // reports no change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
