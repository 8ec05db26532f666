/*
 * Holds typed, final references to a screen's back icon, two pictures, degree text and chat text,
 * fixed once a generated subclass passes them to the constructor.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of matching_activity_each_follow: both photos, the degree and the chat button.
 */
public abstract class MatchingDegreeBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView myPicView;
    @NonNull
    public final android.widget.ImageView otherPicView;
    @NonNull
    public final android.widget.TextView matchingDegreeText;
    @NonNull
    public final android.widget.TextView chatText;

    /**
     * The three ImageViews and the two TextViews each share a type. A subclass that reorders its
     * arguments still compiles but points backIcon, myPicView and otherPicView, or the two texts,
     * at the wrong views.
     */
    protected MatchingDegreeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView backIcon
            , android.widget.ImageView myPicView
            , android.widget.ImageView otherPicView
            , android.widget.TextView matchingDegreeText
            , android.widget.TextView chatText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.myPicView = myPicView;
        this.otherPicView = otherPicView;
        this.matchingDegreeText = matchingDegreeText;
        this.chatText = chatText;
    }
}
