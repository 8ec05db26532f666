/*
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, JitPack only), the photo
 * picker. Only what lib_common's GlideImageEngine uses of it.
 */
package com.luck.picture.lib.tools;

public class MediaUtils {

    private MediaUtils() {
    }

    /**
     * A long picture is more than three times as high as it is wide.
     */
    public static boolean isLongImg(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        return height > width * 3;
    }
}
