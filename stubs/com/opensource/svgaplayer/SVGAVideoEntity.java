/*
 * Stand-in for SVGAPlayer-Android 2.x (com.github.yyued:SVGAPlayer-Android, JitPack only): a
 * decoded animation. This one keeps the movie's size, frame rate and frame count, which set how
 * long it plays; the sprites are not kept.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final double viewBoxWidth;
    private final double viewBoxHeight;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(double viewBoxWidth, double viewBoxHeight, int fps, int frames) {
        this.viewBoxWidth = viewBoxWidth;
        this.viewBoxHeight = viewBoxHeight;
        this.fps = fps > 0 ? fps : 20;
        this.frames = Math.max(0, frames);
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    double getViewBoxWidth() {
        return viewBoxWidth;
    }

    double getViewBoxHeight() {
        return viewBoxHeight;
    }
}
