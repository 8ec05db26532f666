/*
 * Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector:picture_library, on
 * JitPack only, which can't be had here): the kinds of media a gallery shows.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures only (the library's value). */
    public static int ofImage() {
        return 1;
    }
}
