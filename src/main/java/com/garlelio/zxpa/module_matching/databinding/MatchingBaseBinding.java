/*
 * Abstract base of the matching settings binding. It exposes that screen's views as public final
 * fields, so callers reach the range seek bars, cover images, gender choices, toolbar and texts
 * directly. A subclass locates the views and passes them to the protected constructor in a fixed
 * order. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding first, and then stores the references. The fields are assigned once and never
 * change afterwards.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MatchingBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.jaygoo.widget.RangeSeekBar ageSeekBar;
    @NonNull
    public final com.jaygoo.widget.RangeSeekBar alSeekBar;
    @NonNull
    public final com.jaygoo.widget.RangeSeekBar degreeSeekBar;
    @NonNull
    public final android.widget.ImageView allIcon;
    @NonNull
    public final android.widget.RelativeLayout fateLayout;
    @NonNull
    public final android.widget.ImageView fateIcon;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView fateCover;
    @NonNull
    public final android.widget.ImageView sincerelyIcon;
    @NonNull
    public final android.widget.ImageView sincerelyCloseIcon;
    @NonNull
    public final android.widget.ImageView fateCloseIcon;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView scoreCover;
    @NonNull
    public final android.widget.RelativeLayout genderLayout;
    @NonNull
    public final android.widget.LinearLayout femaleLayout;
    @NonNull
    public final android.widget.LinearLayout maleLayout;
    @NonNull
    public final android.widget.LinearLayout allLayout;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView completeText;
    @NonNull
    public final android.widget.TextView genderText;

    /**
     * Arguments are matched only by position, and many share a type (RangeSeekBar, ImageView,
     * TextView, RelativeLayout). A swapped pair of same-typed arguments still compiles but wires
     * the wrong view to a field, so subclasses must follow this exact order.
     */
    protected MatchingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jaygoo.widget.RangeSeekBar ageSeekBar
        , com.jaygoo.widget.RangeSeekBar alSeekBar
        , androidx.constraintlayout.widget.ConstraintLayout bgLayout
        , com.jaygoo.widget.RangeSeekBar degreeSeekBar
        , android.widget.ImageView allIcon
        , android.widget.ImageView bgTopIcon
        , android.widget.RelativeLayout fateLayout
        , android.widget.ImageView fateIcon
        , com.makeramen.roundedimageview.RoundedImageView fateCover
        , android.widget.ImageView sincerelyIcon
        , android.widget.ImageView sincerelyCloseIcon
        , android.widget.ImageView fateCloseIcon
        , com.makeramen.roundedimageview.RoundedImageView scoreCover
        , android.widget.RelativeLayout genderLayout
        , android.widget.LinearLayout femaleLayout
        , android.widget.LinearLayout maleLayout
        , android.widget.LinearLayout allLayout
        , android.widget.RelativeLayout ageLayout
        , android.widget.RelativeLayout alScoreLayout
        , android.widget.RelativeLayout matchingDegreeLayout
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView ageText
        , android.widget.TextView completeText
        , android.widget.TextView alScoreText
        , android.widget.TextView genderText
        , android.widget.TextView fateText
        , android.widget.TextView fateTestText
        , android.widget.TextView genderTitleText
        , android.widget.TextView matchingDegreeText
        , android.widget.TextView sincerelyText
        , android.widget.TextView sincerelyTestText
    ) {
        // super must run first. It records the root view and the local field count, which sets how
        // many observable fields the binding can track; subclasses here pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSeekBar = ageSeekBar;
        this.alSeekBar = alSeekBar;
        this.degreeSeekBar = degreeSeekBar;
        this.allIcon = allIcon;
        this.fateLayout = fateLayout;
        this.fateIcon = fateIcon;
        this.fateCover = fateCover;
        this.sincerelyIcon = sincerelyIcon;
        this.sincerelyCloseIcon = sincerelyCloseIcon;
        this.fateCloseIcon = fateCloseIcon;
        this.scoreCover = scoreCover;
        this.genderLayout = genderLayout;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.allLayout = allLayout;
        this.toolbar = toolbar;
        this.completeText = completeText;
        this.genderText = genderText;
    }

}
