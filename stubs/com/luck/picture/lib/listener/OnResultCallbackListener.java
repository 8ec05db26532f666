/*
 * Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector:picture_library, on
 * JitPack only, which can't be had here): the outcome of one gallery.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
