/*
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, JitPack only), the photo
 * picker. Only what lib_common's GlideImageEngine uses of it.
 */
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

/**
 * The picture a SubsamplingScaleImageView shows.
 */
public final class ImageSource {
    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
