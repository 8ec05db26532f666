/*
 * Builds a stack of three image cards and, on each start(), slides them in from past the left
 * screen edge while they swing upright, staggered by 200ms. initView() creates the cards once, all
 * hidden. start() builds fresh animators on every call and shows each card when its animator
 * starts. The end of the third card is reported through CardAnimationEndListener, and release()
 * cancels whichever animators are running.
 */
package com.garlelio.zxpa.module_matching.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_matching.R;

/**
 * 从左侧飞入的卡片
 */
public class CardView extends RelativeLayout {

    /**
     * Card 1 is the smallest and rearmost, and card 3 the largest. RelativeLayout draws children
     * in the order they were added, so card 3 covers the other two.
     */
    private ImageView mCardView1, mCardView2, mCardView3;

    /**
     * These are replaced on every start(), so release() only reaches the most recent set.
     */
    private ObjectAnimator mCvAnimation1, mCvAnimation2, mCvAnimation3;
    /**
     * Holds DensityUtils.dp2px(context, 1). Every size, margin and pivot below is an integer
     * multiple of it.
     */
    private int dp;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {

        dp = DensityUtils.dp2px(getContext(), 1f);
        // This is the screen width less 12 units on each side. For a 360-unit screen, 360 - 24 =
        // 336, so the cards are 288, 312 and 336 wide.
        int windowWith = DensityUtils.getScreenWidth(getContext()) - (12 * dp * 2);

        mCardView1 = new ImageView(getContext());
        mCardView1.setImageResource(R.mipmap.matching_bg_card_1);
        mCardView1.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each card behind is 24 units smaller and its top sits 12 units higher. The tops are at
        // 36, 24 and 12, so each rear card shows a 12-unit strip above the card in front. The
        // bottoms land at 454, 490 and 526.
        LayoutParams layoutParams1 = new LayoutParams(
                windowWith - (48 * dp),
                (490 * dp) - (48 * dp));
        layoutParams1.addRule(CENTER_HORIZONTAL);
        layoutParams1.setMargins(0, 12 * dp, 0, 0);
        addView(mCardView1, layoutParams1);
        // All three cards begin GONE. Each one is shown only from its animator's onAnimationStart
        // in start().
        mCardView1.setVisibility(GONE);

        mCardView2 = new ImageView(getContext());
        mCardView2.setImageResource(R.mipmap.matching_bg_card_2);
        mCardView2.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams layoutParams2 = new LayoutParams(
                windowWith - (24 * dp),
                (490 * dp) - (24 * dp));
        layoutParams2.addRule(CENTER_HORIZONTAL);
        layoutParams2.setMargins(0, 24 * dp, 0, 0);
        addView(mCardView2, layoutParams2);
        mCardView2.setVisibility(GONE);

        mCardView3 = new ImageView(getContext());
        mCardView3.setImageResource(R.mipmap.matching_bg_card_3);
        mCardView3.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams layoutParams3 = new LayoutParams(
                windowWith,
                490 * dp);
        layoutParams3.addRule(CENTER_HORIZONTAL);
        layoutParams3.setMargins(0, 36 * dp, 0, 0);
        addView(mCardView3, layoutParams3);
        mCardView3.setVisibility(GONE);
    }


    /**
     * A cancelled animator also calls onAnimationEnd. Cancelling card 3 therefore still notifies
     * mOnAnimationEndListener.
     */
    public void release() {
        if (mCvAnimation1 != null && mCvAnimation1.isRunning()) {
            mCvAnimation1.cancel();
        }
        if (mCvAnimation2 != null && mCvAnimation2.isRunning()) {
            mCvAnimation2.cancel();
        }
        if (mCvAnimation3 != null && mCvAnimation3.isRunning()) {
            mCvAnimation3.cancel();
        }
    }


    public void start() {

        // This uses the full screen width rather than the inset card width, so each card starts
        // wholly off-screen before easing to translationX 0.
        int windowWith = DensityUtils.getScreenWidth(getContext());

        // cv1
        mCvAnimation1 = ObjectAnimator.ofFloat(mCardView1, "translationX", -windowWith, 0);//沿x轴偏移
        mCvAnimation1.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationStart(Animator animator) {
                mCardView1.setVisibility(VISIBLE);
            }
        });
        // Rotation follows the elapsed play time rather than the animated fraction. radio =
        // playTime / 1000 is clamped to 1, which gives -30, -15 and 0 degrees at 0, 500 and
        // 1000ms.
        mCvAnimation1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long playTime = valueAnimator.getCurrentPlayTime();

                // The pivot is 1000 units down, far below the card's height, so the tilt swings
                // the card along a wide arc instead of spinning it in place.
                mCardView1.setPivotY(1000 * dp);
                float radio = playTime / 1000f;
                if (radio>1){
                    radio = 1;
                }
                float rotation = -30 + 30 * radio;
                mCardView1.setRotation(rotation);
            }
        });
        mCvAnimation1.setDuration(1000);
        mCvAnimation1.start();

        // cv2
        mCvAnimation2 = ObjectAnimator.ofFloat(mCardView2, "translationX", -windowWith, 0);//沿x轴偏移
        mCvAnimation2.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationStart(Animator animator) {
                mCardView2.setVisibility(VISIBLE);
            }
        });
        mCvAnimation2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long playTime = valueAnimator.getCurrentPlayTime();

                mCardView2.setPivotY(1000 * dp);
                float radio = playTime / 1000f;
                if (radio>1){
                    radio = 1;
                }
                float rotation = -30 + 30 * radio;
                mCardView2.setRotation(rotation);
            }
        });
        mCvAnimation2.setDuration(1000);
        // Cards 1, 2 and 3 begin at 0, 200 and 400ms, so the whole fly-in lasts 400 + 1000 =
        // 1400ms.
        mCvAnimation2.setStartDelay(200);
        mCvAnimation2.start();

        // cv3
        mCvAnimation3 = ObjectAnimator.ofFloat(mCardView3, "translationX", -windowWith, 0);//沿x轴偏移
        mCvAnimation3.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationStart(Animator animator) {
                mCardView3.setVisibility(VISIBLE);
            }
        });
        mCvAnimation3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                long playTime = valueAnimator.getCurrentPlayTime();

                // Card 3 pivots at 800 units, closer than the others, which gives it a tighter
                // arc.
                mCardView3.setPivotY(800 * dp);
                float radio = playTime / 1000f;
                if (radio>1){
                    radio = 1;
                }
                float rotation = -30 + 30 * radio;
                mCardView3.setRotation(rotation);
            }
        });
        // Only card 3, which starts and finishes last, reports completion. The field is read at
        // the end of the animation, so the listener can be set after start().
        mCvAnimation3.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (mOnAnimationEndListener!=null){
                    mOnAnimationEndListener.onAnimationEnd();
                }
            }
        });
        mCvAnimation3.setDuration(1000);
        mCvAnimation3.setStartDelay(400);
        mCvAnimation3.start();
    }

    private CardAnimationEndListener mOnAnimationEndListener;

    public void setOnAnimationEndListener(CardAnimationEndListener onAnimationEndListener) {
        this.mOnAnimationEndListener = onAnimationEndListener;
    }

    public interface CardAnimationEndListener{
        void onAnimationEnd();
    }
}
