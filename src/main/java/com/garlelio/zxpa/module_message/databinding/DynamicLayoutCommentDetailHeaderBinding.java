/*
 * Binds the comment detail header layout, a ConstraintLayout holding an avatar, floor, name,
 * author and gender-age views, a like counter, content text, a picture row, time, reply, comment
 * labels and two divider lines. mapBindings collects these into a fifteen-slot array using
 * viewIdMap. The private constructor casts each slot to its widget type and passes them to
 * CommentDetailHeaderBinding in that class's parameter order. The layout has no variables, so the
 * remaining methods only move a dirty flag between pending and clear.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.comment_view.ga_view.GenderAgeView;
import com.garlelio.zxpa.module_message.R;

public class DynamicLayoutCommentDetailHeaderBinding extends CommentDetailHeaderBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Fourteen ids take slots 1 to 14, and mapBindings is told 15 to leave slot 0 for the root
     * ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so that a freshly built binding reports pending bindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_avatar, 1);
        viewIdMap.put(R.id.tv_floor, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_author, 4);
        viewIdMap.put(R.id.gender_age_view, 5);
        viewIdMap.put(R.id.tv_like, 6);
        viewIdMap.put(R.id.tv_content, 7);
        viewIdMap.put(R.id.ll_pic, 8);
        viewIdMap.put(R.id.tv_time, 9);
        viewIdMap.put(R.id.tv_reply, 10);
        viewIdMap.put(R.id.v_line_10, 11);
        viewIdMap.put(R.id.tv_comment, 12);
        viewIdMap.put(R.id.tv_comment_num, 13);
        viewIdMap.put(R.id.v_line, 14);
    }

    public DynamicLayoutCommentDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so only the flag is cleared, under the lock shared
        // with the other flag methods.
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
            // The dirty mark is set first, and requestRebind then schedules executeBindings.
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
        // Reports success for any variable id while storing nothing.
        return true;
    }

    private DynamicLayoutCommentDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CommentDetailHeaderBinding's parameter order, not the slot order. For
        // example, gender_age_view is slot 5 but is the first view argument, iv_avatar at slot 1
        // comes second, and tv_like at slot 6 is cast to TextViewDrawable rather than TextView.
        super(bindingComponent, root, 0, (GenderAgeView)bindings[5], (HeadHangerView)bindings[1], (LinearLayout)bindings[8], (TextView)bindings[4], (TextView)bindings[12], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[2], (TextViewDrawable)bindings[6], (TextView)bindings[3], (TextView)bindings[10], (TextView)bindings[9], (View)bindings[14], (View)bindings[11]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's layout tag, then setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
