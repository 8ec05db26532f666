/*
 * Glide-backed ImageEngine for the picture selector library, reached through a lazily created
 * singleton. Each load builds a fresh Glide request from the given context. The two preview
 * loaders decode a Bitmap and ask MediaUtils.isLongImg about its width and height. A long image
 * goes to the SubsamplingScaleImageView with zoom and pan on, any other to the plain ImageView,
 * and the unused view is set GONE. The overload with an OnImageCompleteCallback also shows a
 * loading indicator at start and hides it on success or failure.
 */
package com.garlelio.zxpa.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.garlelio.zxpa.lib_common.R;

public class GlideImageEngine implements ImageEngine {

    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    private static GlideImageEngine sInstance;

    private GlideImageEngine() {
    }

    /**
     * The outer null test avoids locking once the instance exists; the inner test inside the lock
     * stops two first callers racing in from each creating one.
     */
    public static GlideImageEngine getInstance() {
        if (sInstance == null) {
            synchronized (GlideImageEngine.class) {
                if (sInstance == null) {
                    sInstance = new GlideImageEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * 加载图片
     *
     * @param context
     * @param iv
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView iv) {
        // Glide defaults only: no placeholder, error image or transformation.
        Glide.with(context).load(url).into(iv);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     * @param maps
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView iv, SubsamplingScaleImageView maps) {
        // asBitmap yields one decoded frame whose pixel width and height can be tested for a long
        // image.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(url);
        // A custom target replaces Glide's default display so setResource can route the bitmap,
        // while iv still sizes and tracks the request.
        requestBuilder.into(new ImageViewTarget<Bitmap>(iv) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // A null bitmap leaves both views' visibility and content unchanged.
                if (resource != null) {
                    boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    // The two views get opposite visibility, so switching between long and normal
                    // images never leaves both showing.
                    maps.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    iv.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        // 加载长图
                        maps.setQuickScaleEnabled(true);
                        maps.setZoomEnabled(true);
                        maps.setPanEnabled(true);
                        // Double-tap zoom animates over 100 ms, and CENTER_CROP is the minimum
                        // scale type.
                        maps.setDoubleTapZoomDuration(100);
                        maps.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        maps.setDoubleTapZoomDpi(2);
                        // The initial view state is scale 0 at point (0, 0) with no rotation.
                        maps.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        iv.setImageBitmap(resource);
                    }


                }
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView iv, SubsamplingScaleImageView maps, final OnImageCompleteCallback callback) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(url);
        requestBuilder.into(new ImageViewTarget<Bitmap>(iv) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // onShowLoading fires here. Both onLoadFailed and setResource call onHideLoading,
                // so either ending hides it. callback may be null.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so even a null bitmap ends the
                // indicator.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    maps.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    iv.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        // 加载长图
                        maps.setQuickScaleEnabled(true);
                        maps.setZoomEnabled(true);
                        maps.setPanEnabled(true);
                        maps.setDoubleTapZoomDuration(100);

                        maps.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        maps.setDoubleTapZoomDpi(2);

                        maps.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));

                    } else {
                        iv.setImageBitmap(resource);
                    }


                }
            }
        });
    }

    /**
     * 加载相册目录
     *
     * @param context
     * @param url
     * @param iv
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView iv) {
        // Decoded as a Bitmap because RoundedBitmapDrawable wraps a bitmap; the placeholder shows
        // until it arrives.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(url);
        requestBuilder.apply(new RequestOptions()
                .placeholder(R.drawable.picture_image_placeholder));

        requestBuilder.into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                // Replaces the target's plain bitmap display to round the corners; the radius 8 is
                // in pixels, not dp, so the rounding looks smaller on denser screens.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(8);
                iv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 加载GIF
     *
     * @param context
     * @param url
     * @param iv
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String
            url, @NonNull ImageView iv) {
        // asGif makes the load fail for a source that is not a GIF instead of showing it as a
        // still image.
        RequestBuilder<GifDrawable> skipMemoryCache = Glide.with
                (context)
                .asGif();
        skipMemoryCache.load(url);
        skipMemoryCache.into(iv);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView iv) {
        // A Drawable request with the folder placeholder but no size override or crop, so Glide
        // sizes it to iv.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(new RequestOptions()
                .placeholder(R.drawable.picture_image_placeholder));
        requestBuilder.into(iv);
    }
}
