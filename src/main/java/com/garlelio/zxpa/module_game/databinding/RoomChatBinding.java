/*
 * Concrete binding for the room chat layout with thirty-two mapped views. The constructor maps the
 * inflated tree into a thirty-three-slot array, casts each slot to the type at the matching
 * position of AbstractRoomChatBinding's constructor and keeps the ConstraintLayout root. It then
 * tags the root with this binding and calls invalidateAll, which schedules a first pass. The
 * layout binds no variables, so executeBindings only clears the dirty flag, and hasPendingBindings
 * tells whether that pass is still due.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.barrage_view.BarrageView;
import com.garlelio.zxpa.common_ui.gift.RewardLayout;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.view.RankingAvatarImageView;
import com.garlelio.zxpa.module_game.view.gift.BubbleView;

public class RoomChatBinding extends AbstractRoomChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id receives a fixed slot from 1 to 32 in this table, and the constructor reads
        // views by these numbers, so renumbering an entry means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_chat_view, 1);
        sViewsWithIds.put(R.id.fl_chat_func, 2);
        sViewsWithIds.put(R.id.fl_chat_face, 3);
        sViewsWithIds.put(R.id.tv_owner, 4);
        sViewsWithIds.put(R.id.tv_room_name, 5);
        sViewsWithIds.put(R.id.tv_room_id, 6);
        sViewsWithIds.put(R.id.tv_popularity, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.cl_func, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.barrage_view, 13);
        sViewsWithIds.put(R.id.tv_rule, 14);
        sViewsWithIds.put(R.id.tv_timer, 15);
        sViewsWithIds.put(R.id.ll_sm_is_correct, 16);
        sViewsWithIds.put(R.id.tv_sm_correct, 17);
        sViewsWithIds.put(R.id.tv_sm_error, 18);
        sViewsWithIds.put(R.id.tv_start_game, 19);
        sViewsWithIds.put(R.id.tv_complete_punishment, 20);
        sViewsWithIds.put(R.id.tv_join_game, 21);
        sViewsWithIds.put(R.id.tv_apply, 22);
        sViewsWithIds.put(R.id.td_mic, 23);
        sViewsWithIds.put(R.id.iv_owner, 24);
        sViewsWithIds.put(R.id.iv_next, 25);
        // The avatar ids are numbered in reverse: raiv_3 takes slot 26 and raiv_1 takes slot 28.
        // The constructor reads them back as 28, 27, 26, so rankingAvatar1 gets raiv_1.
        sViewsWithIds.put(R.id.raiv_3, 26);
        sViewsWithIds.put(R.id.raiv_2, 27);
        sViewsWithIds.put(R.id.raiv_1, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.reward_view, 30);
        sViewsWithIds.put(R.id.svga_iv, 31);
        sViewsWithIds.put(R.id.bubble_view, 32);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RoomChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the 32 ids above plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, sViewsWithIds));
    }

    private RoomChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that names the wrong type for the view in a slot throws ClassCastException when
        // the binding is built. For example, slot 24 (R.id.iv_owner) must be a HeadHangerView in
        // the layout.
        super(bindingComponent, root, 0
                , (BarrageView) bindings[13]
                , (BubbleView) bindings[32]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[25]
                , (HeadHangerView) bindings[24]
                , (ImageView) bindings[10]
                , (View) bindings[12]
                , (LinearLayout) bindings[16]
                , (RankingAvatarImageView) bindings[28]
                , (RankingAvatarImageView) bindings[27]
                , (RankingAvatarImageView) bindings[26]
                , (MyRecyclerView) bindings[29]
                , (RewardLayout) bindings[30]
                , (SVGAImageView) bindings[31]
                , (TextViewDrawable) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextViewDrawable) bindings[8]
                , (TextView) bindings[4]
                , (TextViewDrawable) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
        );
        // The root is read from slot 0, its tag is cleared, and setRootTag then attaches this
        // binding to the root view so it can be recovered from that view later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Initialized to all ones once super returns, then narrowed to 0x1 by the constructor's
     * invalidateAll. executeBindings sets it to 0, after which hasPendingBindings returns false.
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

    /**
     * Returns true for any variableId and ignores the value, as the layout declares no variables
     * to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
