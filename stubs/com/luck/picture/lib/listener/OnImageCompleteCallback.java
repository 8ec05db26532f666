/*
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, JitPack only), the photo
 * picker. Only what lib_common's GlideImageEngine uses of it.
 */
package com.luck.picture.lib.listener;

/**
 * Tells the preview when a picture starts and stops loading.
 */
public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
