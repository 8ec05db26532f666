/*
 * Draws an animated star scene in code: a centered star, two larger rings spinning in opposite
 * directions, three twinkling small stars, and twelve circular avatars at fixed offsets in two
 * groups of six. After start(), each of six avatar slots fades in and out forever. Every repeat
 * switches the slot to the same-numbered avatar of the other group and loads the next user from
 * the list set by setUserList. The slots share mCurrGroupAvatars and the round-robin cursor
 * mIndex.
 */
package com.garlelio.zxpa.module_matching.view.starview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.view.AnimatorListenerAdapter2;

import java.util.ArrayList;
import java.util.List;

public class StarView extends FrameLayout {

    private int dp;
    private Context mContext;
    private ImageView mStarGroupLeftImg;
    private ImageView mStarGroupRightImg;
    /**
     * Each group list holds the six avatars built for one set of positions and is not changed
     * after initAvatarImg; mCurrGroupAvatars holds, for each slot, whichever of the two avatars is
     * currently animated.
     */
    private List<AvatarView> mGroup1Avatars;
    private List<AvatarView> mGroup2Avatars;
    private List<AvatarView> mCurrGroupAvatars;
    private OnClickAvatarListener mOnClickAvatarListener;

    private ImageView mSmallStar1Img;
    private ImageView mSmallStar2Img;
    private ImageView mSmallStar3Img;
    private ValueAnimator mStarGroupAnimator;
    private ValueAnimator mSmallStarAnimator;
    private List<ValueAnimator> mAvatarAnimators;
    /**
     * Kept by reference from setUserList; mIndex is the position of the user most recently handed
     * out by getUser and is shared by all six slots.
     */
    private List<User> mUserList;
    private int mIndex;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        dp = DensityUtils.dp2px(mContext, 1f);
        initView();
    }

    /**
     * Children are added in drawing order: star, rings, small stars, then the avatars from
     * initAvatarImg, so the avatars draw over the artwork and get touches first.
     */
    private void initView() {
        ImageView starImg = new ImageView(getContext());
        starImg.setImageResource(R.mipmap.matching_ic_star);
        LayoutParams starLp = new LayoutParams(300 * dp, 300 * dp);
        starLp.gravity = Gravity.CENTER;
        addView(starImg, starLp);

        // The rings are 330dp, 30dp wider than the star, and share one centered LayoutParams, so
        // both turn about the same center point.
        LayoutParams starGroupLp = new LayoutParams(330 * dp, 330 * dp);
        starGroupLp.gravity = Gravity.CENTER;
        mStarGroupLeftImg = new ImageView(getContext());
        mStarGroupRightImg = new ImageView(getContext());
        mStarGroupLeftImg.setImageResource(R.mipmap.matching_ic_star_group_left);
        mStarGroupRightImg.setImageResource(R.mipmap.matching_ic_star_group_right);
        addView(mStarGroupLeftImg, starGroupLp);
        addView(mStarGroupRightImg, starGroupLp);

        mSmallStar1Img = new ImageView(getContext());
        mSmallStar1Img.setImageResource(R.mipmap.matching_ic_small_star);
        LayoutParams lp1 = new LayoutParams(DensityUtils.dp2px(mContext, 17f), DensityUtils.dp2px(mContext, 17f));
        lp1.gravity = Gravity.END;
        lp1.setMargins(0, 60 * dp, dp * 28, 0);
        mSmallStar1Img.setLayoutParams(lp1);
        mSmallStar1Img.setAlpha(0f);
        addView(mSmallStar1Img, lp1);


        mSmallStar2Img = new ImageView(getContext());
        mSmallStar2Img.setImageResource(R.mipmap.matching_ic_small_star);
        LayoutParams lp2 = new LayoutParams(DensityUtils.dp2px(mContext, 12f), DensityUtils.dp2px(mContext, 12f));
        // With no gravity set, FrameLayout positions this star from the top-left corner, so it
        // sits 140dp in from the top and left edges.
        lp2.setMargins(140 * dp, 140 * dp, 0, 0);
        mSmallStar2Img.setLayoutParams(lp2);
        mSmallStar2Img.setAlpha(0f);
        addView(mSmallStar2Img, lp2);

        mSmallStar3Img = new ImageView(getContext());
        mSmallStar3Img.setImageResource(R.mipmap.matching_ic_small_star);
        LayoutParams lp3 = new LayoutParams(DensityUtils.dp2px(mContext, 17f), DensityUtils.dp2px(mContext, 17f));
        lp3.gravity = Gravity.BOTTOM;
        lp3.setMargins(43 * dp, 0, 0, 80 * dp);
        mSmallStar3Img.setLayoutParams(lp3);
        mSmallStar3Img.setAlpha(0f);
        addView(mSmallStar3Img, lp3);

        initAvatarImg();
    }

    /**
     * Points are top-left margins for 48dp avatars; entry i of each list forms slot i, and the six
     * points per list match the six startAvatarAnimator calls in start().
     */
    private void initAvatarImg() {
        List<Point> group1Point = new ArrayList<>();
        group1Point.add(new Point(dp * 130, dp * 49));
        group1Point.add(new Point(dp * 120, dp * 180));
        group1Point.add(new Point(dp * 212, dp * 251));
        group1Point.add(new Point(dp * 254, dp * 132));
        group1Point.add(new Point(dp * 86, dp * 242));
        group1Point.add(new Point(dp * 162, dp * 111));

        List<Point> group2Point = new ArrayList<>();
        group2Point.add(new Point(dp * 194, dp * 170));
        group2Point.add(new Point(dp * 215, dp * 62));
        group2Point.add(new Point(dp * 49, dp * 172));
        group2Point.add(new Point(dp * 155, dp * 271));
        group2Point.add(new Point(dp * 69, dp * 96));
        group2Point.add(new Point(dp * 258, dp * 201));

        mGroup1Avatars = new ArrayList<>();
        mGroup2Avatars = new ArrayList<>();
        mCurrGroupAvatars = new ArrayList<>();
        createAvatar(group1Point, mGroup1Avatars);
        createAvatar(group2Point, mGroup2Avatars);

        // A separate list is used because slots are replaced in it, while the group lists stay
        // fixed so a repeat can tell which group a slot is showing.
        mCurrGroupAvatars.addAll(mGroup1Avatars);
    }

    /**
     * Clears cacheList, then adds one avatar per point to this layout and to cacheList; a corner
     * radius of half the 48dp side makes it a circle, and alpha 0 hides it until an animator
     * raises it.
     */
    private void createAvatar(List<Point> pointList, List<AvatarView> cacheList) {
        cacheList.clear();
        final int mSize = DensityUtils.dp2px(mContext, 48f);
        for (Point point : pointList) {
            final AvatarView avatar = new AvatarView(getContext());
            LayoutParams lp = new LayoutParams(mSize, mSize);
            lp.setMargins(point.x, point.y, 0, 0);
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            avatar.setCornerRadius(mSize / 2f);
            avatar.setBorderWidth((float) (2 * dp));
            avatar.setBorderColor(Color.parseColor("#80ffffff"));
            avatar.setImageResource(R.mipmap.ic_default_avatar);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped with no listener or while the avatar has no user, as with
                    // group 2 avatars before their first repeat or any avatar before setUserList.
                    if (mOnClickAvatarListener != null && avatar.getUser() != null) {
                        mOnClickAvatarListener.onAvatarClick(avatar.getUser().getId());
                    }
                }
            });
            avatar.setAlpha(0f);
            addView(avatar, lp);
            cacheList.add(avatar);
        }
    }


    /**
     * Loops one slot: values 0, 1, 1, 0 are spread evenly over 5000ms and interpolated linearly,
     * so the avatar fades in over about 1667ms, stays fully shown about 1667ms, then fades out.
     * The delay applies only before the first run.
     */
    private void startAvatarAnimator(final int index, long delay) {
        if (mAvatarAnimators == null) {
            mAvatarAnimators = new ArrayList<>();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 1f, 0f);
        animator.setDuration(5000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(null);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The avatar is looked up on each frame rather than captured, so once a repeat
                // swaps the slot the incoming avatar gets the alpha.
                float currTime = (float) animation.getAnimatedValue();
                mCurrGroupAvatars.get(index).setAlpha(currTime);
            }
        });
        animator.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }

            // A repeat comes when the value is back at 0, so the outgoing avatar stays hidden and
            // the incoming one starts its fade-in from 0.
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Swap this slot between the two avatar groups on every cycle
                if (mCurrGroupAvatars.get(index) == mGroup1Avatars.get(index)) {
                    mCurrGroupAvatars.set(index, mGroup2Avatars.get(index));
                } else {
                    mCurrGroupAvatars.set(index, mGroup1Avatars.get(index));
                }
                // Only the incoming avatar is given a user; with no usable list it keeps its
                // previous user, or the default picture for a group 2 avatar.
                updateAvatar(mCurrGroupAvatars.get(index));
            }
        });
        animator.start();
        mAvatarAnimators.add(animator);
    }

    private void updateAvatar(AvatarView avatarView) {
        User user = getUser();
        if (user != null) {
            avatarView.setUser(user);
        }
    }

    /**
     * Advances mIndex before reading and wraps to 0 past the end; with 8 users, mIndex starts at 5
     * after setUserList, so calls return users 6, 7, 0, 1 and so on. Returns null for a null or
     * empty list.
     */
    private User getUser() {
        if (mUserList == null || mUserList.isEmpty()) {
            return null;
        }
        mIndex++;
        if (mIndex > mUserList.size() - 1) {
            mIndex = 0;
        }
        return mUserList.get(mIndex);
    }

    public void cancel() {
        if (mStarGroupAnimator != null) {
            mStarGroupAnimator.cancel();
        }
        if(mSmallStarAnimator != null){
            mSmallStarAnimator.cancel();
        }
        if (mAvatarAnimators != null) {
            for (ValueAnimator animator : mAvatarAnimators) {
                animator.cancel();
            }
        }
    }

    public void pause() {
        if (mStarGroupAnimator != null) {
            mStarGroupAnimator.pause();
        }
        if(mSmallStarAnimator != null){
            mSmallStarAnimator.pause();
        }
        if (mAvatarAnimators != null) {
            for (ValueAnimator animator : mAvatarAnimators) {
                animator.pause();
            }
        }
    }

    public void resume() {
        if (mStarGroupAnimator != null) {
            mStarGroupAnimator.resume();
        }
        if(mSmallStarAnimator != null){
            mSmallStarAnimator.resume();
        }
        if (mAvatarAnimators != null) {
            for (ValueAnimator animator : mAvatarAnimators) {
                animator.resume();
            }
        }
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.mOnClickAvatarListener = onClickAvatarListener;
    }

    /**
     * Lists of seven or more users are taken; null or shorter lists are ignored and any earlier
     * list stays. The first six users go to the group 1 avatars, and mIndex is set to 5 so getUser
     * next hands out user 6, the first not yet shown.
     */
    public void setUserList(List<User> userList) {
        Log.e("=====", "setUserList");
        if (userList != null && userList.size() > 6) {
            mUserList = userList;
            for (int i = 0; i < mGroup1Avatars.size(); i++) {
                mGroup1Avatars.get(i).setUser(userList.get(i));
            }
            mIndex = mGroup1Avatars.size() - 1;
        }
    }

    /**
     * The ring value runs 0 to 1 linearly over 15000ms, so each ring makes one full turn every 15
     * seconds, the left one clockwise and the right one counterclockwise.
     */
    public void start() {
        mStarGroupAnimator = ValueAnimator.ofFloat(0f, 1f);
        mStarGroupAnimator.setDuration(15000);
        mStarGroupAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mStarGroupAnimator.setInterpolator(null);
        mStarGroupAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currTime = (float) animation.getAnimatedValue();
                mStarGroupLeftImg.setRotation(360 * currTime);
                mStarGroupRightImg.setRotation(-360 * currTime);
            }
        });
        mStarGroupAnimator.start();

        // Slots start 500ms apart, slot 0 at 0.5s up to slot 5 at 3s, and their equal 5000ms
        // cycles keep those offsets afterwards.
        startAvatarAnimator(0, 500);
        startAvatarAnimator(1, 1000);
        startAvatarAnimator(2, 1500);
        startAvatarAnimator(3, 2000);
        startAvatarAnimator(4, 2500);
        startAvatarAnimator(5, 3000);

        mSmallStarAnimator = ValueAnimator.ofFloat(0f, 1f, 0f);
        mSmallStarAnimator.setDuration(4000);
        mSmallStarAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mSmallStarAnimator.setInterpolator(null);
        mSmallStarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currTime = (float) animation.getAnimatedValue();
                mSmallStar1Img.setAlpha(currTime);
                mSmallStar2Img.setAlpha(currTime);
                mSmallStar3Img.setAlpha(currTime);
            }
        });
        mSmallStarAnimator.start();

        // These one-shot fades show group 1 avatars 3, 4 and 5 at once and fade them out; each
        // duration (2000, 2000, 2500ms) is at most that slot's start delay (2000, 2500, 3000ms),
        // so each ends before the slot's loop starts setting alpha.
        ValueAnimator deleteAnimator = ValueAnimator.ofFloat(1f, 0f);
        deleteAnimator.setDuration(2000);
        deleteAnimator.setInterpolator(null);
        deleteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currTime = (float) animation.getAnimatedValue();
                mGroup1Avatars.get(3).setAlpha(currTime);
            }
        });
        deleteAnimator.start();

        deleteAnimator = ValueAnimator.ofFloat(1f, 0f);
        deleteAnimator.setDuration(2000);
        deleteAnimator.setInterpolator(null);
        deleteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currTime = (float) animation.getAnimatedValue();
                mGroup1Avatars.get(4).setAlpha(currTime);
            }
        });
        deleteAnimator.start();

        deleteAnimator = ValueAnimator.ofFloat(1f, 0f);
        deleteAnimator.setDuration(2500);
        deleteAnimator.setInterpolator(null);
        deleteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currTime = (float) animation.getAnimatedValue();
                mGroup1Avatars.get(5).setAlpha(currTime);
            }
        });
        deleteAnimator.start();
    }

    public interface OnClickAvatarListener {
        void onAvatarClick(String userId);
    }
}
