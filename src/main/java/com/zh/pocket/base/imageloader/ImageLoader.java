package com.zh.pocket.base.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * How the pocket SDK's pages load pictures: the app hands one in (LESdk.setImageLoader; lib_common's
 * GlideImageLoader).
 */
public interface ImageLoader {
    /**
     * Shows url in imageView, with placeholderId while loading and errorId on failure, and a
     * thumbnail of sizeMultiplier times the size first.
     */
    void display(Context context, ImageView imageView, Object url, int placeholderId, int errorId, float sizeMultiplier);
}
