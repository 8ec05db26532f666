/*
 * Holds typed, final references to a card layout's icon, rounded avatar, container and caption,
 * passed in once by a generated subclass.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of matching_fragment_picture: the picture card and the next-step text.
 */
public abstract class MatchingCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.TextView captionText;

    /**
     * The avatar keeps its RoundedImageView type so callers can use its corner and border setters
     * without a cast; the other three are plain framework views.
     */
    protected MatchingCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , com.makeramen.roundedimageview.RoundedImageView avatarView
            , android.widget.RelativeLayout containerLayout
            , android.widget.TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
        this.captionText = captionText;
    }
}
