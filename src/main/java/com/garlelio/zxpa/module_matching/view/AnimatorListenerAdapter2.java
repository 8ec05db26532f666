package com.garlelio.zxpa.module_matching.view;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks all do nothing, so a caller overrides only the ones it
 * needs (the card fly-in, the avatar pulse, the star view).
 */
public abstract class AnimatorListenerAdapter2 extends AnimatorListenerAdapter {
}
