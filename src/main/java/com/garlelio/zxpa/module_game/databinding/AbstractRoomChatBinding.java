/*
 * Base binding for a room chat layout with more than thirty views, including custom widgets from
 * the app's common_ui and gift packages and MyRecyclerView, TextViewDrawable and SVGAImageView
 * from other packages. A subclass resolves each view from the inflated tree and passes it up by
 * position. The constructor copies twenty-seven of the thirty-two arguments into public final
 * fields, which are the only way callers reach these views. The fields are final and assigned once
 * here, so the references stay fixed for the binding's lifetime.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.common_ui.barrage_view.BarrageView;
import com.garlelio.zxpa.common_ui.gift.RewardLayout;
import com.garlelio.zxpa.module_game.view.RankingAvatarImageView;
import com.garlelio.zxpa.module_game.view.gift.BubbleView;

public abstract class AbstractRoomChatBinding extends ViewDataBinding {

    /**
     * Many parameters share a type: eleven plain TextViews and three each of FrameLayout,
     * ImageView, RankingAvatarImageView and TextViewDrawable. The compiler cannot catch two
     * swapped arguments, so the subclass must keep each position in step with this list.
     */
    protected AbstractRoomChatBinding(Object obj, View view, int localFieldCount
            , BarrageView barrageView
            , BubbleView bubbleView
            , ConstraintLayout clFunc
            , FrameLayout flChatView
            , FrameLayout flChatFunc
            , FrameLayout flChatFace
            , ImageView ivClose
            , ImageView ivNext
            , HeadHangerView ivOwner
            , ImageView ivShare
            , View line1
            , LinearLayout llSmIsCorrect
            , RankingAvatarImageView rankingAvatar1
            , RankingAvatarImageView rankingAvatar2
            , RankingAvatarImageView rankingAvatar3
            , MyRecyclerView recyclerView
            , RewardLayout rewardView
            , SVGAImageView svgaIv
            , TextViewDrawable tdMic
            , TextView tvApply
            , TextView tvCompletePunishment
            , TextView tvJoinGame
            , TextViewDrawable tvNum
            , TextView tvOwner
            , TextViewDrawable tvPopularity
            , TextView tvRoomId
            , TextView tvRoomName
            , TextView tvRule
            , TextView tvSmCorrect
            , TextView tvSmError
            , TextView tvStartGame
            , TextView tvTimer
    ) {
        // Java requires super to run first. localFieldCount is forwarded unchanged, and
        // RoomChatBinding passes 0 because it observes no fields.
        super(obj, view, localFieldCount);
        this.barrageView = barrageView;
        this.bubbleView = bubbleView;
        this.clFunc = clFunc;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivOwner = ivOwner;
        this.ivShare = ivShare;
        this.llSmIsCorrect = llSmIsCorrect;
        this.rankingAvatar1 = rankingAvatar1;
        this.rankingAvatar2 = rankingAvatar2;
        this.rankingAvatar3 = rankingAvatar3;
        this.recyclerView = recyclerView;
        this.rewardView = rewardView;
        this.tdMic = tdMic;
        this.tvApply = tvApply;
        this.tvCompletePunishment = tvCompletePunishment;
        this.tvJoinGame = tvJoinGame;
        this.tvNum = tvNum;
        this.tvOwner = tvOwner;
        this.tvPopularity = tvPopularity;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.tvRule = tvRule;
        this.tvSmCorrect = tvSmCorrect;
        this.tvSmError = tvSmError;
        this.tvStartGame = tvStartGame;
        this.tvTimer = tvTimer;
    }

    // views
    @NonNull
    public final BarrageView barrageView;
    @NonNull
    public final BubbleView bubbleView;
    @NonNull
    public final ConstraintLayout clFunc;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivNext;
    /**
     * ivOwner is a HeadHangerView, not a plain ImageView, so the subclass's cast for this slot
     * must name that type or construction throws ClassCastException.
     */
    @NonNull
    public final HeadHangerView ivOwner;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llSmIsCorrect;
    /**
     * The three avatar fields are numbered 1 to 3, and each must receive its own
     * RankingAvatarImageView; the subclass's slot order decides that pairing.
     */
    @NonNull
    public final RankingAvatarImageView rankingAvatar1;
    @NonNull
    public final RankingAvatarImageView rankingAvatar2;
    @NonNull
    public final RankingAvatarImageView rankingAvatar3;
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final RewardLayout rewardView;
    /**
     * tdMic is a TextViewDrawable, like tvNum and tvPopularity, while the other text fields are
     * plain TextViews.
     */
    @NonNull
    public final TextViewDrawable tdMic;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCompletePunishment;
    @NonNull
    public final TextView tvJoinGame;
    @NonNull
    public final TextViewDrawable tvNum;
    @NonNull
    public final TextView tvOwner;
    @NonNull
    public final TextViewDrawable tvPopularity;
    @NonNull
    public final TextView tvRoomId;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvSmCorrect;
    @NonNull
    public final TextView tvSmError;
    @NonNull
    public final TextView tvStartGame;
    @NonNull
    public final TextView tvTimer;
}
