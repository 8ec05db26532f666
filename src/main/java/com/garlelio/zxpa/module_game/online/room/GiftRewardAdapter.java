/*
 * A RewardLayout gift adapter that fills and animates a reward row from a GiftRewardItem. bindGift
 * fills a fresh row and seeds the item's running total. bindMergedGift adds the new amount to that
 * total, redraws the count and pulses it. isSameGift treats two items as the same gift when
 * sender, receiver and gift id all match, and cloneGift copies items with clone(). The running
 * total lives on the GiftRewardItem objects, not in the adapter.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_ui.gift.RewardLayout;
import com.garlelio.zxpa.common_ui.gift.anim.GiftAnimations;
import com.garlelio.zxpa.common_ui.gift.anim.NumberTextAnimator;
import com.garlelio.zxpa.common_ui.gift.bean.GiftRewardItem;
import com.garlelio.zxpa.module_game.R;

public class GiftRewardAdapter implements RewardLayout.GiftAdapter<GiftRewardItem> {


    /**
     * Used for every image load and for creating the gift animations.
     */
    private Context context;


    public GiftRewardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View bindGift(View rewardView, GiftRewardItem gift) {
        ImageView senderImage = rewardView.findViewById(com.garlelio.zxpa.module_game.R.id.iv_gift_img);
        final ImageView sendUserHead = rewardView.findViewById(R.id.img_sender);
        final ImageView recieveUserHead = rewardView.findViewById(R.id.img_receiver);
        TextView giftAmount = rewardView.findViewById(R.id.tv_gift_amount);
        TextView sendName = rewardView.findViewById(R.id.tv_send);
        TextView recieverName = rewardView.findViewById(R.id.tv_receiver);
        TextView giftName = rewardView.findViewById(R.id.tv_gift_name);
        TextView rewardType = rewardView.findViewById(R.id.tv_reward_type);
        giftAmount.setText("x" + gift.getAmount());
        gift.setTotalAmount(gift.getAmount());

        ImageLoader3.getInstance().loadImage(context, senderImage, (Object) gift.getGiftImage());
        ImageLoader3.getInstance().loadImage(context, sendUserHead, (Object) gift.getSenderAvatar());
        ImageLoader3.getInstance().loadImage(context, recieveUserHead, (Object) gift.getReceiverAvatar());


        sendName.setText(gift.getSenderName());
        recieverName.setText(gift.getReceiverName());
        // A reward shows "打赏"; any other item shows "diss".
        rewardType.setText(gift.isReward() ? "打赏" : "diss");


        return rewardView;
    }

    @Override
    public View bindMergedGift(View rewardView, GiftRewardItem newGist, GiftRewardItem originGift) {
        final ImageView sendUserHead = rewardView.findViewById(R.id.img_sender);

        final ImageView recieveUserHead = rewardView.findViewById(R.id.img_receiver);
        ImageView senderImage = rewardView.findViewById(com.garlelio.zxpa.module_game.R.id.iv_gift_img);
        TextView giftAmount = rewardView.findViewById(R.id.tv_gift_amount);
        int amount = newGist.getTotalAmount() + newGist.getAmount();
        giftAmount.setText("x" + amount);


        ImageLoader3.getInstance().loadImage(context, senderImage, (Object) newGist.getGiftImage());
        ImageLoader3.getInstance().loadImage(context, sendUserHead, (Object) newGist.getSenderAvatar());
        ImageLoader3.getInstance().loadImage(context, recieveUserHead, (Object) newGist.getReceiverAvatar());
        // A new animator is made for each merge so the count pulses every time it grows.
        NumberTextAnimator animator = new NumberTextAnimator();
        animator.start(giftAmount);
        newGist.setTotalAmount(amount);

        return rewardView;
    }

    @Override
    public void playRewardAnimation(View rewardView) {
        final TextView giftAmount = rewardView.findViewById(com.garlelio.zxpa.module_game.R.id.tv_gift_amount);
        ImageView giftImage = rewardView.findViewById(com.garlelio.zxpa.module_game.R.id.iv_gift_img);

        // Two separate instances are created so that each view runs its own animation state rather
        // than sharing one object.
        Animation rootInAnimation = GiftAnimations.createInAnimation(context);
        Animation giftInAnimation = GiftAnimations.createInAnimation(context);

        final NumberTextAnimator animator = new NumberTextAnimator();

        giftInAnimation.setStartTime(500);
        giftInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                giftAmount.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                giftAmount.setVisibility(View.VISIBLE);
                animator.start(giftAmount);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rewardView.startAnimation(rootInAnimation);
        giftImage.startAnimation(giftInAnimation);
    }

    @Override
    public AnimationSet createAnimationSet() {
        return GiftAnimations.createAnimationSet(context);
    }

    @Override
    public boolean isSameGift(GiftRewardItem currentGift, GiftRewardItem targetGift) {
        return TextUtils.equals(currentGift.getSenderId(), targetGift.getSenderId())//发送者相同
                && TextUtils.equals(currentGift.getReceiverId(), targetGift.getReceiverId())//接收者相同
                && TextUtils.equals(currentGift.getGiftId(), targetGift.getGiftId());//同一礼物
    }

    @Override
    public GiftRewardItem cloneGift(GiftRewardItem originGift) {
        GiftRewardItem gift = null;
        try {
            //克隆原对象
            gift = (GiftRewardItem) originGift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return gift;
    }

    @Override
    public void onRewardRemoved(GiftRewardItem gift) {

    }

    @Override
    public void onRewardAdded(GiftRewardItem gift) {
    }
}
