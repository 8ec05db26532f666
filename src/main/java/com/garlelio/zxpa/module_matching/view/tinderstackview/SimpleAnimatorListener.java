package com.garlelio.zxpa.module_matching.view.tinderstackview;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks all do nothing; the card stack overrides the end of a
 * card's fly-out.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
