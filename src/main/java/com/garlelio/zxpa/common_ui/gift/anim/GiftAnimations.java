/*
 * Builds the two view animations a GiftAdapter can hand to RewardLayout: a slide-in from the left
 * and an exit set whose length RewardLayout reads through computeDurationHint to time the row's
 * removal.
 */
package com.garlelio.zxpa.common_ui.gift.anim;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The entrance and exit of a gift row.
 */
public final class GiftAnimations {

    private static final long IN_DURATION = 500;

    private static final long OUT_DURATION = 400;

    private GiftAnimations() {
    }

    /**
     * Slides in from the left by its own width, slowing down at the end.
     */
    public static Animation createInAnimation(Context context) {
        // Offsets are fractions of the row's own width, so it starts exactly one width left of its
        // place whatever its size.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(IN_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * Rises by half its height while it fades out.
     */
    public static AnimationSet createAnimationSet(Context context) {
        // True makes both children use the set's accelerate interpolator; the set's duration gives
        // both 400 ms, which computeDurationHint then reports.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(OUT_DURATION);
        set.setInterpolator(new AccelerateInterpolator());
        return set;
    }
}
