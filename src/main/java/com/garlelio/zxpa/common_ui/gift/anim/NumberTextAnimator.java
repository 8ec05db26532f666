/*
 * Scales a count text from 1.8 back to normal, restarting whenever a new combo arrives before the
 * last one ends.
 */
package com.garlelio.zxpa.common_ui.gift.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

/**
 * The "combo" beat of a gift count: the text swells and springs back to its size.
 */
public class NumberTextAnimator {

    private static final long DURATION = 400;

    private AnimatorSet animatorSet;

    public void start(TextView textView) {
        if (textView == null) {
            return;
        }
        // Cancelling first keeps the old animators from writing scale values alongside the new
        // ones.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Grows from the text's left end, where the count starts.
        textView.setPivotX(0f);
        // Uses the current height, so a text not yet laid out (height 0) swells from its top left
        // corner.
        textView.setPivotY(textView.getHeight() / 2f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(textView, View.SCALE_X, 1.8f, 1f),
                ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1.8f, 1f));
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }
}
