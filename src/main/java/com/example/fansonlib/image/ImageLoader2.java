package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * What an image loading engine offers (GlideImageLoader is the one in use).
 */
public interface ImageLoader2 {

    /**
     * The placeholder and error images; must be set before the first load.
     */
    void setOptions(ImageConfig options);

    /**
     * Loads a url, file, uri or resource id into the view with the default options.
     */
    void load(Context context, ImageView imageView, Object resource);

    /**
     * Loads a url cropped to a circle, with the fallback options.
     */
    void loadUrl(Context context, ImageView imageView, String resource);

    /**
     * Loads a url with all corners rounded by radius pixels.
     */
    void loadRounded(Context context, ImageView imageView, String resource, int radius);

    /**
     * Loads a bitmap at its original size and hands it to the callback.
     */
    void loadBitmap(Context context, Object resource, ImageCallback callback);

    void pause(Context context);

    void resume(Context context);
}
