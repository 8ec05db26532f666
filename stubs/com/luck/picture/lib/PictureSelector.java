/*
 * Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector:picture_library, on
 * JitPack only, which can't be had here). It has no gallery screen: the pictures the user picks
 * are the ones offered to it (offerPictures, a test's own call); with none offered the pick is
 * cancelled.
 */
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PictureSelector {

    private static final List<String> offered = new ArrayList<>();

    private PictureSelector() {
    }

    /**
     * The activity or fragment is ignored because no screen is started; the real create keeps it
     * to launch the picker.
     */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    /**
     * Test control: the pictures (paths or uri strings, as LocalMedia.getPath gives them) that the
     * user picks in the next gallery that opens.
     */
    public static synchronized void offerPictures(String... paths) {
        offered.clear();
        offered.addAll(Arrays.asList(paths));
    }

    /** Takes what was offered for one gallery, at most max pictures. */
    static synchronized List<String> takeOffered(int max) {
        List<String> picked = new ArrayList<>(offered.subList(0, Math.min(max, offered.size())));
        offered.clear();
        return picked;
    }

    /** Opens the gallery for this kind of media (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(chooseMode);
    }
}
