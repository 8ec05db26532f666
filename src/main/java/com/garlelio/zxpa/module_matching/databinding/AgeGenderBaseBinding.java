/*
 * Holds typed references to the views of one gender-and-birthday layout so a screen can reach them
 * without findViewById. A generated subclass finds the views and passes them up in the
 * constructor's parameter order. Here they are fixed for the life of the binding.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of matching_fragment_info: gender, birthday and age, and the next-step text.
 */
public abstract class AgeGenderBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final android.widget.RelativeLayout birthdayLayout;
    @NonNull
    public final android.widget.LinearLayout femaleLayout;
    @NonNull
    public final android.widget.LinearLayout maleLayout;
    @NonNull
    public final android.widget.ImageView femaleImage;
    @NonNull
    public final android.widget.ImageView maleImage;

    /**
     * Parameters are matched by position, not by type. The four TextViews, the two LinearLayouts
     * and the two ImageViews each share a type, so swapping two of them in a subclass call still
     * compiles but wires the wrong view to the field.
     */
    protected AgeGenderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView noteText
            , android.widget.TextView dateText
            , android.widget.TextView ageText
            , android.widget.TextView nextText
            , android.widget.RelativeLayout birthdayLayout
            , android.widget.LinearLayout femaleLayout
            , android.widget.LinearLayout maleLayout
            , android.widget.ImageView femaleImage
            , android.widget.ImageView maleImage) {
        super(bindingComponent, root, localFieldCount);
        this.noteText = noteText;
        this.dateText = dateText;
        this.ageText = ageText;
        this.nextText = nextText;
        this.birthdayLayout = birthdayLayout;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.femaleImage = femaleImage;
        this.maleImage = maleImage;
    }
}
