package com.example.fansonlib.image;

import androidx.annotation.DrawableRes;

/**
 * Drawable resource ids for the image loader; 0 means none (Glide then shows nothing).
 */
public class ImageConfig {

    /**
     * Shown when a load with the default options fails.
     */
    @DrawableRes
    private final int defaultImage;

    /**
     * Shown while any load is running.
     */
    @DrawableRes
    private final int commonImage;

    /**
     * Shown when a load with the fallback options (loadUrl) fails.
     */
    @DrawableRes
    private final int fallbackImage;

    public ImageConfig(@DrawableRes int defaultImage, @DrawableRes int commonImage, @DrawableRes int fallbackImage) {
        this.defaultImage = defaultImage;
        this.commonImage = commonImage;
        this.fallbackImage = fallbackImage;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public int getCommonImage() {
        return commonImage;
    }

    public int getFallbackImage() {
        return fallbackImage;
    }
}
