/*
 * Abstract base for the picture scan binding. It holds nine views as public final fields: add and
 * scan icons, the rounded avatar, the picture container, four texts and a bottom background view.
 * A subclass passes the views by position to the protected constructor, which calls
 * ViewDataBinding first and then stores each reference once.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PictureBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addIcon;
    @NonNull
    public final android.widget.ImageView scanIcon;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final android.widget.RelativeLayout pictureLayout;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView lowScoreTipText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.view.View bottomBackground;

    /**
     * Four TextView parameters sit side by side, so swapping two of them still compiles but wires
     * the wrong text to a field. Subclasses must follow this order exactly.
     */
    protected PictureBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView addIcon
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        , android.widget.ImageView scanIcon
        , android.widget.RelativeLayout pictureLayout
        , android.widget.TextView descText
        , android.widget.TextView lowScoreTipText
        , android.widget.TextView scoreText
        , android.widget.TextView tipText
        , android.view.View bottomBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.scanIcon = scanIcon;
        this.avatarImage = avatarImage;
        this.pictureLayout = pictureLayout;
        this.descText = descText;
        this.lowScoreTipText = lowScoreTipText;
        this.scoreText = scoreText;
        this.tipText = tipText;
        this.bottomBackground = bottomBackground;
    }

}
