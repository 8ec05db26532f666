/*
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, JitPack only), the photo
 * picker. Only what lib_common's GlideImageEngine uses of it.
 */
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/**
 * Where a SubsamplingScaleImageView starts: scale (0 = the minimum scale), the source point shown
 * at the view's centre, and the rotation.
 */
public class ImageViewState {
    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    float getScale() {
        return scale;
    }

    PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    int getOrientation() {
        return orientation;
    }
}
