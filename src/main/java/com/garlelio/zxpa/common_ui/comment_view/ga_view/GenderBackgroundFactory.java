/*
 * Builds the four rounded badge backgrounds (pink or blue, plain or outlined) on first request and
 * keeps each in a field of one process-wide instance, so badges reuse one Drawable per variant.
 * All four use an 8 dp corner radius; the outlined ones add a 1 dp white border at about half
 * alpha (#80FFFFFF). The Context passed to a getter is only used to convert dp to pixels when that
 * drawable is first built.
 */
package com.garlelio.zxpa.common_ui.comment_view.ga_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;

/**
 * Description:  单例工厂方法加载drawable，避免多次创建drawable。
 */
public class GenderBackgroundFactory {

    /**
     * Created on the first getInstance call; the synchronized method keeps concurrent first calls
     * from creating two instances.
     */
    private static GenderBackgroundFactory instance;
    /**
     * Each cache field stays null until its getter first runs, then the same object is returned on
     * every later call.
     */
    private Drawable pinkDrawable;
    private Drawable blueDrawable;
    private Drawable pinkStrokeDrawable;
    private Drawable blueStrokeDrawable;

    public static synchronized GenderBackgroundFactory getInstance(){
        if (null == instance) {
            instance = new GenderBackgroundFactory();
        }
        return instance;
    }

    /**
     * The first caller's context fixes the pixel sizes; a later call with a context of a different
     * density still gets the drawable built with the first density.
     */
    public Drawable getPinkStrokeBackground(Context context){
        if (null == pinkStrokeDrawable){
            pinkStrokeDrawable =  new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(context, 8))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .setStrokeWidth(DensityUtils.dp2px(context, 1))
                    .setStrokeColor(Color.parseColor("#80FFFFFF"))
                    .build();
        }
        return pinkStrokeDrawable;
    }

    /**
     * Same colour and corners as the outlined blue variant, with no stroke.
     */
    public Drawable getBlueBackground(Context context){
        if (null == blueDrawable){
            blueDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(context, 8))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .build();
        }
        return blueDrawable;
    }

    public Drawable getBlueStrokeBackground(Context context){
        if (null == blueStrokeDrawable){
            blueStrokeDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(context, 8))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .setStrokeWidth(DensityUtils.dp2px(context, 1))
                    .setStrokeColor(Color.parseColor("#80FFFFFF"))
                    .build();
        }
        return blueStrokeDrawable;
    }

    /**
     * Same colour and corners as the outlined pink variant, with no stroke.
     */
    public Drawable getPinkBackground(Context context){
        if (null == pinkDrawable){
            pinkDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(context, 8))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .build();
        }
        return pinkDrawable;
    }
}
