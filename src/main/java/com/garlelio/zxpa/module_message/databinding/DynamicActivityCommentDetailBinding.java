/*
 * Binds the comment detail activity layout, whose root LinearLayout holds a toolbar, a recycler
 * view and a comment view. The public constructor lets ViewDataBinding.mapBindings walk the root
 * and fill a four-slot array. The private constructor then casts those slots into the
 * CommentToolbarBinding fields. The layout declares no variables, so the dirty-flag methods only
 * track whether a rebind is still pending.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;
import com.garlelio.zxpa.module_message.R;

public class DynamicActivityCommentDetailBinding extends CommentToolbarBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array, with slot 0 kept for the root. The highest
     * index here is 3, which is why mapBindings is given an array size of 4.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings sets it to
     * 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.comment_view, 3);
    }

    public DynamicActivityCommentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
      // With no variables to apply, executing bindings only clears the flags. The lock is the same
      // one hasPendingBindings holds while reading them.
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
        // Marks the binding dirty before requestRebind schedules executeBindings, so
        // hasPendingBindings is already true when the rebind is queued.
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
        // Accepts any variable id and value without storing anything.
        return true;
    }

    private DynamicActivityCommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots follow viewIdMap: 1 is the toolbar, 2 the recycler view and 3 the comment view. A
      // cast throws ClassCastException if the layout puts a different widget type under one of
      // those ids.
      super(bindingComponent, root, 0, (CommentView)bindings[3], (MyRecyclerView)bindings[2], (MyToolbar)bindings[1]);
      this.rootLayout = (LinearLayout)bindings[0];
      // The root's tag is cleared once the tag check is done, and setRootTag then attaches this
      // binding to the root view.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Runs last, after every field is assigned, so that the first executeBindings pass is
      // scheduled on a fully built object.
      this.invalidateAll();
    }

}
