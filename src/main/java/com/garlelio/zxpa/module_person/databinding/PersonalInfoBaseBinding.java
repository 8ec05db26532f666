/*
 * Base for the personal-info layout. It exposes six row containers, the avatar image, two
 * SwitchButtons, the toolbar and six value TextViews as public non-null fields. Subclasses look up
 * nineteen views and pass them in one fixed order. The constructor forwards the binding component,
 * root and observable-field count to ViewDataBinding and copies sixteen of the views into fields.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout clAvatar;
    @NonNull
    public final ConstraintLayout clBirthday;
    @NonNull
    public final ConstraintLayout clGender;
    @NonNull
    public final ConstraintLayout clNickname;
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final ConstraintLayout clSignature;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    /**
     * switchQq and switchWx use the project's SwitchButton from common_ui, so their API is that
     * class's and not a platform Switch's.
     */
    @NonNull
    public final com.garlelio.zxpa.common_ui.SwitchButton switchQq;
    @NonNull
    public final com.garlelio.zxpa.common_ui.SwitchButton switchWx;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvCancellation;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSignature;

    /**
     * The order groups views by type: six ConstraintLayouts, the avatar, two TextViews, two
     * SwitchButtons, the toolbar, then seven TextViews. A swapped pair of same-typed views still
     * compiles, so PersonalInfoBinding must cast and pass its slots in exactly this order.
     */
    protected PersonalInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clAvatar
        , ConstraintLayout clBirthday
        , ConstraintLayout clGender
        , ConstraintLayout clNickname
        , ConstraintLayout clPhone
        , ConstraintLayout clSignature
        , android.widget.ImageView ivAvatar
        , android.widget.TextView lBirthday
        , android.widget.TextView lSignature
        , com.garlelio.zxpa.common_ui.SwitchButton switchQq
        , com.garlelio.zxpa.common_ui.SwitchButton switchWx
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView tvBasicInfo
        , android.widget.TextView tvBirthday
        , android.widget.TextView tvCancellation
        , android.widget.TextView tvGender
        , android.widget.TextView tvNickname
        , android.widget.TextView tvPhone
        , android.widget.TextView tvSignature
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clAvatar = clAvatar;
        this.clBirthday = clBirthday;
        this.clGender = clGender;
        this.clNickname = clNickname;
        this.clPhone = clPhone;
        this.clSignature = clSignature;
        this.ivAvatar = ivAvatar;
        this.switchQq = switchQq;
        this.switchWx = switchWx;
        this.toolbar = toolbar;
        // The TextView fields get the values passed in, for example tvBirthday receives the
        // tv_birthday view from slot 11 of PersonalInfoBinding.
        this.tvBirthday = tvBirthday;
        this.tvCancellation = tvCancellation;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvSignature = tvSignature;
    }
}
