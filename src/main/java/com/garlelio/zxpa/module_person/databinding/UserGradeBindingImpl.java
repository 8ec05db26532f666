/*
 * Binds the user grade layout, which declares no variables. The public constructor has mapBindings
 * collect the root LinearLayout and 31 id'd views into a 32-slot array. The private constructor
 * casts each slot and passes the views in AbstractUserGradeBinding's parameter order. After
 * construction the binding tracks only one dirty bit: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it, each under the instance lock.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.zxpa.module_person.R;

public class UserGradeBindingImpl extends AbstractUserGradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids here, from 1 for the toolbar to 31 for
        // rv_grade_privilege, with 0 reserved for the root; they do not follow the superclass
        // parameter order. Example: R.id.tv_user_name is slot 4, which the private constructor
        // passes as userName, the last of its TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_card, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_expire, 5);
        sViewsWithIds.put(R.id.iv_lv, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.tv_curr_lv, 8);
        sViewsWithIds.put(R.id.tv_next_lv, 9);
        sViewsWithIds.put(R.id.pb_growth_value, 10);
        sViewsWithIds.put(R.id.tv_curr_lv_experience, 11);
        sViewsWithIds.put(R.id.tv_next_lv_experience, 12);
        sViewsWithIds.put(R.id.tv_curr_next_experience, 13);
        sViewsWithIds.put(R.id.tv_growth_value_get, 14);
        sViewsWithIds.put(R.id.rv_growth_value, 15);
        sViewsWithIds.put(R.id.tv_grade_rule, 16);
        sViewsWithIds.put(R.id.bg_grade_rule, 17);
        sViewsWithIds.put(R.id.tv_grade, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.tv_growth_value, 20);
        sViewsWithIds.put(R.id.v_line_grade_rule_1, 21);
        sViewsWithIds.put(R.id.v_line_grade_rule_2, 22);
        sViewsWithIds.put(R.id.v_line_grade_rule, 23);
        sViewsWithIds.put(R.id.rv_grade_rule, 24);
        sViewsWithIds.put(R.id.tv_grade_privilege, 25);
        sViewsWithIds.put(R.id.tv_grade_privilege_tip, 26);
        sViewsWithIds.put(R.id.v_bg_grade_privilege, 27);
        sViewsWithIds.put(R.id.tv_join_game_room, 28);
        sViewsWithIds.put(R.id.v_line_grade_privilege_v, 29);
        sViewsWithIds.put(R.id.v_line_grade_privilege_h, 30);
        sViewsWithIds.put(R.id.rv_grade_privilege, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 32 is the root plus the 31 ids; an id added to sViewsWithIds needs this
        // count raised to cover its new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private UserGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout, and each position must agree with
        // the superclass parameter list. Because many arguments are TextView or View, a swapped
        // pair still compiles. Example: the fifth argument is bindings[10], the pb_growth_value
        // ProgressBar, stored as growthProgress, while the avatar and card images come from slots
        // 3 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Slot 0 holds the root, so the layout's root element must be a LinearLayout for this cast
        // to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so a first bind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0 alone; no other bit has a
                // meaning in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Returns true for every variableId and stores nothing, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Always false: with a local field count of 0 there are no observed fields whose changes would
     * need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
