/*
 * Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector:picture_library, on
 * JitPack only, which can't be had here): one picked picture.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Where the picture is: a path, or (Android 10 on) a content uri string. */
    public String getPath() {
        return path;
    }
}
