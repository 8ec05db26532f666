/*
 * Holds one bubble's current x,y position and the ValueAnimator that moves it. getPosition returns
 * the field array itself, so whoever writes into that array moves the bubble that is drawn from
 * it.
 */
package com.garlelio.zxpa.module_game.view.gift;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class BubbleItem {

    private float[] position = new float[2];
    private ValueAnimator animator;


    public void attachPath(Path path){

    }

    public void attachMeasure(PathMeasure pathMeasure){

    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public float[] getPosition() {
        return position;
    }

}
