/*
 * Concrete binding for the offline game layout. The constructor maps the inflated views into a
 * seven-slot array, casts six of them into the parent's parameters and keeps the ConstraintLayout
 * root. It then tags the root and schedules a first binding pass, which only clears mDirtyFlags
 * because there are no variables.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.offline.game_view.OfflineGameView;

public class OfflineGameBinding extends AbstractOfflineGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The OfflineGameView sits under the id select_one_view in slot 1, so the parent's
        // offlineGameView is found by that id rather than by a matching name.
        sViewsWithIds.put(R.id.select_one_view, 1);
        sViewsWithIds.put(R.id.bg_top, 2);
        sViewsWithIds.put(R.id.iv_explain, 3);
        sViewsWithIds.put(R.id.iv_quit, 4);
        sViewsWithIds.put(R.id.iv_subject_switch, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OfflineGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private OfflineGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's alphabetical parameters; for example,
        // ivPlay takes slot 6 and ivQuit takes slot 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (OfflineGameView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to all ones after super returns, then set to 0x1 by the constructor's invalidateAll.
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
