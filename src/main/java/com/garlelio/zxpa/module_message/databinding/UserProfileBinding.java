package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

/**
 * Base binding of a user's cover: the picture, the toolbar, the info block with name, age and
 * gender, score and matching degree, and the follow button.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvAgeGender;
    @NonNull
    public final TextView tvMatchingDegree;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View vUserInfo;

    protected UserProfileBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivFollow, ImageView ivPic, MyToolbar toolbar, TextView tvAgeGender,
            TextView tvMatchingDegree, TextView tvName, TextView tvScore, View vUserInfo) {
        super(bindingComponent, root, localFieldCount);
        this.ivFollow = ivFollow;
        this.ivPic = ivPic;
        this.toolbar = toolbar;
        this.tvAgeGender = tvAgeGender;
        this.tvMatchingDegree = tvMatchingDegree;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.vUserInfo = vUserInfo;
    }
}
