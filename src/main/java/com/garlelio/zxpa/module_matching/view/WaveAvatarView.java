/*
 * Plays a looping avatar animation: the card stack flies in, then the round avatar pulses, then
 * two rings grow and fade beneath it, and the cycle repeats. Control passes along end listeners:
 * CardView's listener calls startWaveAvatar(), the pulse's end calls startWave(), and the second
 * ring's end calls start() again. At that last step isDestroy chooses between looping and
 * finishing. Finishing clears isRunning and notifies WaveAnimationEndListener.
 */
package com.garlelio.zxpa.module_matching.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.module_matching.R;

import q.rorbin.badgeview.DisplayUtil;

public class WaveAvatarView extends RelativeLayout {

    private View firstView;
    private View secondView;

    private RoundedImageView roundedImageView;

    private AnimatorSet firstWaveAnimator;
    private AnimatorSet secondWaveAnimator;
    private AnimatorSet avatarImgAnimator;

    private CardView mCardView;
    /**
     * isDestroy asks the loop to stop at the next cycle boundary. isRunning stays true from
     * start() until that boundary is reached or forceStop() runs.
     */
    private boolean isDestroy = false;
    private boolean isRunning = false;


    public WaveAvatarView(Context context) {
        this(context, null);
    }

    public WaveAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        // The card stack is added first at full size, so the rings and avatar added after it draw
        // above the cards.
        mCardView = new CardView(getContext());
        mCardView.setOnAnimationEndListener(new CardView.CardAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                firstView.setVisibility(VISIBLE);
                secondView.setVisibility(VISIBLE);
                roundedImageView.setVisibility(VISIBLE);

                startWaveAvatar();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mCardView, lp);


        // A 150-unit square is centred 120 units from the top. The avatar uses the same size and
        // margin, so the rings sit exactly under it.
        LayoutParams layoutParams = new LayoutParams(DisplayUtil.dp2px(getContext(), 75 * 2), DisplayUtil.dp2px(getContext(), 75 * 2));
        layoutParams.setMargins(0, DensityUtils.dp2px(getContext(), 90 + 30), 0, 0);
        layoutParams.addRule(CENTER_HORIZONTAL);

        firstView = new View(getContext());
        firstView.setBackground(getResources().getDrawable(R.drawable.bg_wave_avatar));
        firstView.setLayoutParams(layoutParams);
        addView(firstView);


        // secondView receives the same LayoutParams object as firstView, so both rings share one
        // size and position.
        layoutParams.addRule(CENTER_HORIZONTAL);

        secondView = new View(getContext());
        secondView.setBackground(getResources().getDrawable(R.drawable.bg_wave_avatar));
        secondView.setLayoutParams(layoutParams);
        addView(secondView);


        LayoutParams layoutParams2 = new LayoutParams(DisplayUtil.dp2px(getContext(), 75 * 2), DisplayUtil.dp2px(getContext(), 75 * 2));
        layoutParams2.setMargins(0, DensityUtils.dp2px(getContext(), 90 + 30), 0, 0);
        layoutParams2.addRule(CENTER_HORIZONTAL);

        roundedImageView = new RoundedImageView(getContext());
        roundedImageView.setLayoutParams(layoutParams2);
        roundedImageView.setBorderColor(Color.parseColor("#5cd6d7"));
        // A radius of 75, half the 150 side, makes the image a circle.
        roundedImageView.setCornerRadius(DisplayUtil.dp2px(getContext(), 75));
        roundedImageView.setBorderWidth((float) DisplayUtil.dp2px(getContext(), 3));
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        roundedImageView.setImageResource(com.garlelio.zxpa.common_ui.R.mipmap.ic_default_avatar);
        addView(roundedImageView);
    }

    private void startWave() {
        // Each ring doubles in size while fading out. It is left at scale 2 and alpha 0, but the
        // next cycle's animators start again from 1.
        ObjectAnimator firstAlpha = ObjectAnimator.ofFloat(firstView, "alpha", 1f, 0f);//透明度的渐变
        ObjectAnimator firstScaleX = ObjectAnimator.ofFloat(firstView, "scaleX", 1f, 2f);//宽度的缩放
        ObjectAnimator firstScaleY = ObjectAnimator.ofFloat(firstView, "scaleY", 1f, 2f);//高度的缩放

        firstWaveAnimator = new AnimatorSet();
        firstWaveAnimator.playTogether(firstAlpha, firstScaleX, firstScaleY);
        firstWaveAnimator.setDuration(1000);
        firstWaveAnimator.start();


        ObjectAnimator secondAlpha = ObjectAnimator.ofFloat(secondView, "alpha", 1f, 0f);//透明度的渐变
        ObjectAnimator secondScaleX = ObjectAnimator.ofFloat(secondView, "scaleX", 1f, 2f);//宽度的缩放
        ObjectAnimator secondScaleY = ObjectAnimator.ofFloat(secondView, "scaleY", 1f, 2f);//高度的缩放

        secondWaveAnimator = new AnimatorSet();
        secondWaveAnimator.playTogether(secondAlpha, secondScaleX, secondScaleY);
        secondWaveAnimator.setDuration(1000);
        // The second ring trails by 400ms and ends 1400ms after startWave(), which closes the
        // cycle: 1400 + 700 + 1400 = 3500ms in all.
        secondWaveAnimator.setStartDelay(400);
        secondWaveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This also runs when forceStop() ends the set. isDestroy is then true, so the
                // code reports completion instead of looping.
                if (!isDestroy) {
                    start();
                } else {
                    isRunning = false;

                    if (onAnimationListener != null) {
                        onAnimationListener.onAnimationEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        secondWaveAnimator.start();
    }

    private void startWaveAvatar() {
        // The keyframes 1, 1.1, 1 make a single pulse, and AnticipateInterpolator first pulls the
        // scale slightly below 1.
        ObjectAnimator avatarScaleX = ObjectAnimator.ofFloat(roundedImageView, "scaleX", 1f, 1.1f,1f);//宽度的缩放
        ObjectAnimator avatarScaleY = ObjectAnimator.ofFloat(roundedImageView, "scaleY", 1f, 1.1f,1f);//高度的缩放

        avatarImgAnimator = new AnimatorSet();
        avatarImgAnimator.setInterpolator(new AnticipateInterpolator());
        avatarImgAnimator.playTogether(avatarScaleX, avatarScaleY);
        avatarImgAnimator.setDuration(700);
        avatarImgAnimator.addListener(new AnimatorListenerAdapter2() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                startWave();
            }
        });
        avatarImgAnimator.start();
    }


    /**
     * Unlike stop(), this ends the running avatar and wave sets immediately and jumps them to
     * their final values.
     */
    public void forceStop() {
        isDestroy = true;
        isRunning = false;

        if (avatarImgAnimator != null && avatarImgAnimator.isRunning()) {
            avatarImgAnimator.end();
        }
        if (firstWaveAnimator != null && firstWaveAnimator.isRunning()) {
            firstWaveAnimator.end();
        }
        if (secondWaveAnimator != null && secondWaveAnimator.isRunning()) {
            secondWaveAnimator.end();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setAvatarIv(String url) {
        ImageLoader3.getInstance().loadImage(getContext(), roundedImageView, url);
    }

    /**
     * Clearing isDestroy here means that calling start() after stop() but before the cycle
     * finishes keeps the loop going.
     */
    public void start() {
        isDestroy = false;
        isRunning = true;

        firstView.setVisibility(GONE);
        secondView.setVisibility(GONE);
        roundedImageView.setVisibility(GONE);
        mCardView.setVisibility(VISIBLE);
        mCardView.start();
    }

    /**
     * This only sets the flag. The loop ends when the second ring's current run finishes.
     */
    public void stop() {
        isDestroy = true;
    }

    private WaveAnimationEndListener onAnimationListener;

    /**
     * The listener is read only on the stopping path, never once per cycle.
     */
    public void setOnAnimationListener(WaveAnimationEndListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    /**
     * onAnimationEnd fires when the loop ends because isDestroy was set by stop() or forceStop().
     */
    public interface WaveAnimationEndListener {
        void onAnimationEnd();
    }
}
