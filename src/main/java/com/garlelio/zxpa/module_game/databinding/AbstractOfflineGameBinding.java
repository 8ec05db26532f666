/*
 * Base binding for the offline game layout. A subclass finds a top background, four more
 * ImageViews and an OfflineGameView, and passes them up in alphabetical parameter order. The
 * constructor publishes all but bgTop as public final fields.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_game.offline.game_view.OfflineGameView;

public abstract class AbstractOfflineGameBinding extends ViewDataBinding {

    /**
     * Five parameters share the ImageView type, so swapping two in a subclass call still compiles
     * but hands callers the wrong view.
     */
    protected AbstractOfflineGameBinding(Object obj, View view, int localFieldCount
            , ImageView bgTop
            , ImageView ivExplain
            , ImageView ivPlay
            , ImageView ivQuit
            , ImageView ivSubjectSwitch
            , OfflineGameView offlineGameView
    ) {
        super(obj, view, localFieldCount);
        this.ivExplain = ivExplain;
        this.ivPlay = ivPlay;
        this.ivQuit = ivQuit;
        this.ivSubjectSwitch = ivSubjectSwitch;
        this.offlineGameView = offlineGameView;
    }

    // views
    @NonNull
    public final ImageView ivExplain;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivQuit;
    @NonNull
    public final ImageView ivSubjectSwitch;
    @NonNull
    public final OfflineGameView offlineGameView;
}
