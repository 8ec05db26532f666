/*
 * Adapts Glide to the ImageLoader interface: display builds one request that loads url into
 * imageView, showing placeholderId while loading and errorId on failure.
 */
package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zh.pocket.base.imageloader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void display(Context context, ImageView imageView, Object url, int placeholderId, int errorId, float sizeMultiplier) {
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(errorId);
        RequestBuilder<Drawable> build = Glide.with(context).load(url);
        // A thumbnail multiplier first shows a copy at that fraction of the target size while the
        // full image loads.
        build = build.thumbnail(sizeMultiplier);
        build = build.apply(options);
        build.into(imageView);
    }

}
