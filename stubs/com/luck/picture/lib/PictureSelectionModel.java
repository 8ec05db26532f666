/*
 * Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector:picture_library, on
 * JitPack only, which can't be had here): the settings of one gallery and its result.
 */
package com.luck.picture.lib;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** The kind of media shown (PictureMimeType). */
    private final int chooseMode;
    /**
     * The engine is stored but never used, since no gallery shows thumbnails here; the real picker
     * loads its pictures through it.
     */
    private ImageEngine imageEngine;
    /** The library's default. */
    private int maxSelectNum = 9;

    PictureSelectionModel(int chooseMode) {
        this.chooseMode = chooseMode;
    }

    /** The loader of the gallery's thumbnails. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens the gallery; the picked pictures (or the cancel) come later, on the main thread.
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<LocalMedia> result = new ArrayList<>();
        for (String path : PictureSelector.takeOffered(maxSelectNum)) {
            result.add(new LocalMedia(path));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
