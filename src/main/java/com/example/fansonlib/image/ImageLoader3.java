package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loading facade the app calls: every load goes to one GlideImageLoader.
 */
public class ImageLoader3 {

    private static volatile ImageLoader3 instance;

    private final ImageLoader2 loader;

    private ImageLoader3() {
        loader = new GlideImageLoader();
        // No placeholder or error images: the library holds none of its own.
        loader.setOptions(new ImageConfig(0, 0, 0));
    }

    /**
     * Called once at start; getInstance makes the loader on first use too.
     */
    public static void init() {
        getInstance();
    }

    public static ImageLoader3 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader3.class) {
                if (instance == null) {
                    instance = new ImageLoader3();
                }
            }
        }
        return instance;
    }

    /**
     * Loads a url, file path, uri or resource id into the view.
     */
    public void load(Context context, ImageView imageView, Object resource) {
        loader.load(context, imageView, resource);
    }

    /**
     * Same as load.
     */
    public void loadImage(Context context, ImageView imageView, Object resource) {
        load(context, imageView, resource);
    }

    /**
     * Same as load.
     */
    public void display(Context context, ImageView imageView, Object resource) {
        load(context, imageView, resource);
    }

    /**
     * Same as load.
     */
    public void displayImage(Context context, ImageView imageView, Object resource) {
        load(context, imageView, resource);
    }
}
