/*
 * Loads images with Glide behind the ImageLoader2 interface. Each load first rejects a null,
 * finishing or destroyed Activity context, then builds a Glide request with lazily cached
 * RequestOptions and delivers the result into an ImageView or an ImageCallback. setOptions must
 * supply the ImageConfig before the first view load, because the option builders read its images.
 * Once built, the default and fallback options are reused, so later setOptions calls do not change
 * them. The three ImageView loads catch and log the IllegalArgumentException Glide raises for a
 * destroyed Activity.
 */
package com.example.fansonlib.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.fansonlib.image.ImageCallback;
import com.example.fansonlib.image.ImageConfig;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.log.LogManager;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述：图片处理框架
 */

public class GlideImageLoader implements ImageLoader2 {


    private ImageConfig options;


    //默认图片配置
    private RequestOptions defaultOptions;
    //备用图片配置
    private RequestOptions fallbackOptions;

    @SuppressLint("CheckResult")
    private RequestOptions buildDefaultOptions(ImageConfig imageConfig) {

        // Built once. The chained calls modify this same instance, which is why the unused-result
        // lint warning is suppressed. Shows the common image while loading and the default image
        // on error, decodes as RGB_565 at two bytes per pixel, and caches source and transformed
        // data on disk.
        if (defaultOptions == null) {
            defaultOptions = new RequestOptions();
            defaultOptions
                    .error(imageConfig.getDefaultImage())
                    .placeholder(imageConfig.getCommonImage())
                    .priority(Priority.NORMAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return defaultOptions;
    }

    @SuppressLint("CheckResult")
    private RequestOptions buildFallbackOptions(ImageConfig imageConfig) {

        if (fallbackOptions == null) {
            fallbackOptions = new RequestOptions();
            // Same settings as the default options, except that errors show the fallback image.
            fallbackOptions.placeholder(imageConfig.getCommonImage())
                    .error(imageConfig.getFallbackImage())
                    .priority(Priority.NORMAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return fallbackOptions;
    }


    @Override
    public void setOptions(ImageConfig options) {

        this.options = options;
    }

    @Override
    public void load(Context context, ImageView imageView, Object resource) {


        try {

            //校验上下文
            if (!isContextAlive(context)) {
                return;
            }

            //校验ImageView是否为空
            ImageView view = unwrapView(imageView);
            if (view == null) {
                return;
            }

            // Glide.with rejects a destroyed Activity with IllegalArgumentException, which the
            // catch below handles.
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(resource);

            request.apply(buildDefaultOptions(options));
            // Also requests a thumbnail at 30% of the target size, shown until the full image
            // arrives: a 1000x800 view gets a roughly 300x240 preview first.
            request.thumbnail(0.3f);
            request.into(imageView);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
            LogManager.getInstance().error("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }


    }

    /**
     * 判断上下文状态
     */
    private boolean isContextAlive(Context context) {

        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {


            Activity activity = ((Activity) context);
            // isDestroyed exists only from API 17, so older devices check isFinishing alone.
            // Non-Activity contexts such as the Application always pass.
            boolean isDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
            if (activity.isFinishing() || isDestroyed) {
                return false;
            }
        }

        return true;

    }

    @Override
    public void pause(Context context) {

        if (!isContextAlive(context)) {
            return;
        }
        // Pauses the requests of the RequestManager tied to this context until resume is called.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadUrl(Context context, ImageView imageView, String resource) {

        try {
            //校验上下文
            if (!isContextAlive(context)) {

                return;
            }

            //校验ImageView是否为空
            ImageView view = unwrapView(imageView);
            if (view == null) {
                return;
            }
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(resource);
            request.apply(buildFallbackOptions(options));
            // Crops to a circle. Unlike load, this uses the fallback error image and no thumbnail.
            request.apply(RequestOptions.bitmapTransform(new CropCircleTransformation()));
            request.into(imageView);

        } catch (IllegalArgumentException e) {

            e.printStackTrace();
            LogManager.getInstance().error("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");

        }

    }

    @Override
    public void loadRounded(Context context,ImageView imageView,String resource,int radius) {

        try {
            //校验上下文
            if (!isContextAlive(context)) {
                return;
            }

            //校验ImageView是否为空
            ImageView view = unwrapView(imageView);
            if (view == null) {
                return;
            }

            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(resource);
            request.thumbnail(0.3f);
            request.apply(buildDefaultOptions(options));
            // Rounds all four corners with the given radius and zero margin; the thumbnail and
            // default options apply as in load.
            request.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
            request.into(imageView);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
            LogManager.getInstance().error("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");

        }


    }

    @Override
    public void resume(Context context) {


        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).resumeRequests();

    }

    @Override
    public void loadBitmap(Context context, Object resource, ImageCallback callback) {

        // Returns without calling the callback when the context is dead. Unlike the ImageView
        // loads, Glide exceptions here propagate to the caller.
        if (!isContextAlive(context)) {

            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap();
        request.load(resource);
        // SimpleTarget without a size decodes at the original size. The callback also receives
        // resource so the caller can tell which request finished.
        request.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(bitmap, resource);
                    }
                });

    }


    /**
     * 获取ImageView的弱引用
     */
    private ImageView unwrapView(ImageView imageView) {

        if (imageView == null) {

            return null;
        }

        // The parameter still holds the view strongly, so get() returns it here; null comes back
        // only for a null imageView.
        WeakReference<ImageView> reference = new WeakReference<>(imageView);
        ImageView imageView1 = reference.get();

        if (imageView1 != null) {

            return imageView1;

        } else {

            return null;
        }

    }
}
