package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.p.g_2;
import com.zh.pocket.base.imageloader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void display(Context context, ImageView imageView, Object url, int placeholderId, int errorId, float sizeMultiplier) {
        // Every call builds a new request, so this loader keeps no state between calls.
        g_2 options = new g_2().b(placeholderId).a(errorId);
        j_2<Drawable> build = c_2.e(context).a(url);
        build.a(sizeMultiplier);
        build.a(options);
        build.a(imageView);
    }

}
