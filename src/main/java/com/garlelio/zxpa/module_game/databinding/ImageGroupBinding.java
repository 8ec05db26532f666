/*
 * Base binding that holds five ImageViews as public final fields, named first through fifth in the
 * order they reach the constructor. A subclass supplies the views and decides which layout view
 * lands in each slot.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGroupBinding extends ViewDataBinding {

    /**
     * All five parameters share the ImageView type, so the order of the subclass's arguments alone
     * fixes which view each field names.
     */
    protected ImageGroupBinding(Object obj, View view, int localFieldCount
            , ImageView imageViewFirst
            , ImageView imageViewSecond
            , ImageView imageViewThird
            , ImageView imageViewFourth
            , ImageView imageViewFifth
    ) {
        super(obj, view, localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
    }

    // views
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final ImageView imageViewThird;
    @NonNull
    public final ImageView imageViewFourth;
    @NonNull
    public final ImageView imageViewFifth;
}
