/*
 * Binds the game home layout to AbstractGameHomeBinding's view fields. ViewDataBinding.mapBindings
 * fills an 18-slot array using the id map below, and the private constructor casts each slot into
 * the superclass constructor's parameter order. With no variables or observed fields, the only
 * state is the dirty flag, which invalidateAll() sets and executeBindings() clears under the
 * binding's monitor.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_game.R;

public class GameHomeBinding extends AbstractGameHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 17, with slot 0 holding the root; for example R.id.tv_title maps to
        // 1, so bindings[1] becomes the title argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.iv_diamond, 4);
        sViewsWithIds.put(R.id.iv_diamond_hot, 5);
        sViewsWithIds.put(R.id.iv_mall, 6);
        sViewsWithIds.put(R.id.iv_vip, 7);
        sViewsWithIds.put(R.id.iv_friend_online, 8);
        sViewsWithIds.put(R.id.tv_diamond, 9);
        sViewsWithIds.put(R.id.tv_mall, 10);
        sViewsWithIds.put(R.id.tv_vip, 11);
        sViewsWithIds.put(R.id.tv_friend_online, 12);
        sViewsWithIds.put(R.id.iv_offline, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.iv_create_room, 16);
        sViewsWithIds.put(R.id.iv_quick_join, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mrootView;
    private long mDirtyFlags;

    public GameHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GameHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order has to match AbstractGameHomeBinding's parameters: bindings[16]
        // (R.id.iv_create_room) comes first as createRoomIcon, bindings[3] (R.id.v_line) goes in
        // as view and bindings[15] (R.id.view_pager) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Starts fully dirty; invalidateAll() below then sets the flags to 0x1 and requests the
        // first pass.
        this.mDirtyFlags = -1L;
        this.mrootView = (ConstraintLayout) bindings[0];
        this.mrootView.setTag(null);
        // Stores this binding on the root view after its tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so requestRebind() never runs while this monitor is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }
    }
