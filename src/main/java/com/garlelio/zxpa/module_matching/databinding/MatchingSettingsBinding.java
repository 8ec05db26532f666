/*
 * Binds the matching settings layout, which has 31 views with IDs plus a root ConstraintLayout.
 * The static table gives each ID a slot in a 32-entry array. The public constructor fills that
 * array once through mapBindings, and the private constructor casts slots and passes them by
 * position to MatchingBaseBinding. There are no layout variables or observed fields, so binding
 * state is one dirty flag: the constructor sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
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

public class MatchingSettingsBinding extends MatchingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is reserved for the root view, so these IDs take slots 1 to 31. A new ID needs
        // the next free slot and a matching increase in the size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_bg_top, 1);
        sViewsWithIds.put(R.id.iv_score_cover, 2);
        sViewsWithIds.put(R.id.tv_al_cover_score, 3);
        sViewsWithIds.put(R.id.iv_score_close, 4);
        sViewsWithIds.put(R.id.iv_fate_cover, 5);
        sViewsWithIds.put(R.id.iv_fate_close, 6);
        sViewsWithIds.put(R.id.iv_sincerely, 7);
        sViewsWithIds.put(R.id.tv_sincerely, 8);
        sViewsWithIds.put(R.id.tv_sincerely_test, 9);
        sViewsWithIds.put(R.id.iv_fate, 10);
        sViewsWithIds.put(R.id.tv_fate, 11);
        sViewsWithIds.put(R.id.tv_fate_test, 12);
        sViewsWithIds.put(R.id.cl_gender, 13);
        sViewsWithIds.put(R.id.tv_gender, 14);
        sViewsWithIds.put(R.id.ll_female, 15);
        sViewsWithIds.put(R.id.iv_female, 16);
        sViewsWithIds.put(R.id.ll_male, 17);
        sViewsWithIds.put(R.id.iv_male, 18);
        sViewsWithIds.put(R.id.ll_all, 19);
        sViewsWithIds.put(R.id.iv_all, 20);
        sViewsWithIds.put(R.id.rl_al_score, 21);
        sViewsWithIds.put(R.id.tv_al_score, 22);
        sViewsWithIds.put(R.id.al_seek_bar, 23);
        sViewsWithIds.put(R.id.rl_matching_degree, 24);
        sViewsWithIds.put(R.id.tv_matching_degree, 25);
        sViewsWithIds.put(R.id.degree_seek_bar, 26);
        sViewsWithIds.put(R.id.rl_age, 27);
        sViewsWithIds.put(R.id.tv_age, 28);
        sViewsWithIds.put(R.id.age_seek_bar, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.tv_complete, 31);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MatchingSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 is the root plus 31 IDs. For example, the view with R.id.age_seek_bar lands
        // in bindings[29]. The private constructor casts that slot to RangeSeekBar and passes it
        // first, so it becomes ageSeekBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MatchingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view's class in the layout, or a ClassCastException is thrown while the screen
        // is being bound.
        super(bindingComponent, root, 0
            , (com.jaygoo.widget.RangeSeekBar) bindings[29]
            , (com.jaygoo.widget.RangeSeekBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.jaygoo.widget.RangeSeekBar) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.garlelio.zxpa.common_ui.MyToolbar) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag links the root view to this binding
        // for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so mDirtyFlags goes from all ones to 1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound to an expression, so applying pending bindings only
        // clears the dirty bits. The lock pairs with invalidateAll, which may run on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that writers use. It returns true right after
        // construction (flag 1) and false once executeBindings has set it to 0.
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
                // The flag is set before requestRebind, so hasPendingBindings already reports true
                // while the rebind is still queued.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, ignores the value and returns true, since this layout declares
        // no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can ever require
        // a rebind.
        return false;
    }
}
