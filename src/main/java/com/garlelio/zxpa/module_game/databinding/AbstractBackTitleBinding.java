/*
 * Base binding for a layout with a frame, a back image and a title. A subclass locates the three
 * views and passes them up, and the constructor keeps ivBack as a public final field for callers.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBackTitleBinding extends ViewDataBinding {

    /**
     * The parameters run in alphabetical order of name, and a subclass must pass its views in that
     * order.
     */
    protected AbstractBackTitleBinding(Object obj, View view, int localFieldCount
            , FrameLayout flMain
            , ImageView ivBack
            , TextView tvTitle
    ) {
        super(obj, view, localFieldCount);
        this.ivBack = ivBack;
    }

    // views
    @NonNull
    public final ImageView ivBack;
}
