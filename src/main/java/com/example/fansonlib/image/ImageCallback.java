package com.example.fansonlib.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Result of ImageLoader2.loadBitmap.
 */
public interface ImageCallback {

    /**
     * @param resource the resource that was asked for, so the caller can match the bitmap to it
     */
    void onBitmapLoaded(Bitmap bitmap, Object resource);

    void onLoadFailed(Drawable errorDrawable);
}
