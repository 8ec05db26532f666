/*
 * Stand-in for SVGAPlayer-Android 2.x (com.github.yyued:SVGAPlayer-Android, JitPack only), the
 * player of the gift animations.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    /**
     * frame: the frame now shown; percentage: 0 to 1 through the animation.
     */
    void onStep(int frame, double percentage);
}
