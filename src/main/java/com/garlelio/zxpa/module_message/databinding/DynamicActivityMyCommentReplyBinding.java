/*
 * Binds the comment-and-reply screen, a ConstraintLayout with a status bar spacer, a sliding tab
 * strip, a back icon, a divider line and a view pager. mapBindings resolves these into a six-slot
 * array, and the private constructor reorders the slots into ImageTabPagerBinding's parameters.
 * Because no variables exist, the binding methods only manage a pending-rebind flag.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlelio.zxpa.module_message.R;

public class DynamicActivityMyCommentReplyBinding extends ImageTabPagerBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The five ids take slots 1 to 5, so mapBindings receives an array size of 6, with slot 0 for
     * the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds -1 until the first executeBindings, so a new binding reports pending work.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.v_line, 4);
        viewIdMap.put(R.id.view_pager, 5);
    }

    public DynamicActivityMyCommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because there is nothing to bind. The lock is shared with the
        // other flag methods.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag becomes 1 before requestRebind, so the scheduled pass sees the binding as
            // dirty.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true and the value is dropped.
        return true;
    }

    private DynamicActivityMyCommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent's parameter order: the back icon from slot 3,
        // the tab layout from 2, the line from 4, the status bar from 1 and the pager from 5.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (SlidingTabLayout)bindings[2], (View)bindings[4], (View)bindings[1], (ViewPager)bindings[5]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root tag is cleared once resolution is done, and setRootTag then ties the binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
