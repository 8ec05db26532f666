/*
 * Stand-in for RangeSeekBar 3.x (com.github.Jay-Goo:RangeSeekBar, not served here): one thumb of
 * a RangeSeekBar, holding its value.
 */
package com.jaygoo.widget;

public class SeekBar {

    private float progress;

    SeekBar(float progress) {
        this.progress = progress;
    }

    /** The thumb's value, between the bar's min and max. */
    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }
}
