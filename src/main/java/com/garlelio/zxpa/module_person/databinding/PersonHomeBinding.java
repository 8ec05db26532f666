/*
 * Holds, as public final fields, 33 of the 45 views its constructor receives, so screen code can
 * reach the person home layout's parts without lookups. The constructor forwards the component,
 * root and local field count to ViewDataBinding and then copies each kept argument into the field
 * of the same name. Views such as clTop, flMain, nestedScrollView, ivGift, ivQrCode, ivScan,
 * tdChat, tvFans, tvFollow, tvFriend, tvGetLike and vNumBg arrive but are not stored, so no field
 * reaches them. Every field is annotated @NonNull, which depends on the subclass passing a found
 * view for each.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.HeadHangerView;

/**
 * Base binding of the person home layout; only some of the passed views are kept as fields.
 */
public abstract class PersonHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsing;
    @NonNull
    public final HeadHangerView headHangerView;
    /**
     * Kept as a field, while tdChat, which is passed alongside it, is dropped.
     */
    @NonNull
    public final android.widget.LinearLayout llChat;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.widget.LinearLayout llMatchingDegree;
    /**
     * Declared as the library TextViewDrawable, like tvBeanNum, tvDiamondNum and tvShoppingMall;
     * the other text fields are plain TextView.
     */
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tdFollow;
    /**
     * This is an AppCompat Toolbar, unlike the MyToolbar used by the feedback and toolbar-tabs
     * bindings in this package.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvBeanNum;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvDiamondNum;
    @NonNull
    public final TextView tvDoc;
    @NonNull
    public final TextView tvFansNum;
    /**
     * The count labels tvFollowNum, tvFansNum, tvFriendNum and tvGetLikeNum are stored, while
     * their caption views tvFollow, tvFans, tvFriend and tvGetLike are not.
     */
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvFriendNum;
    @NonNull
    public final TextView tvGetLikeNum;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMatchingDegree;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tvShoppingMall;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final View vFans;
    @NonNull
    public final View vFollow;
    @NonNull
    public final View vFriend;
    /**
     * The implementation fills this from the view with id v_gender_age_bg, whose name differs from
     * the field's.
     */
    @NonNull
    public final View vGenderAge;
    @NonNull
    public final View vGetLike;
    @NonNull
    public final View vVip;

    /**
     * The implementation must match these parameters position by position. Swapping two arguments
     * of the same type, such as two ImageViews, still compiles but stores the wrong view in each
     * field.
     */
    protected PersonHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.constraintlayout.widget.ConstraintLayout clTop
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsing
            , android.widget.FrameLayout flMain
            , HeadHangerView headHangerView
            , ImageView ivBack
            , ImageView ivCover, ImageView ivGender, ImageView ivGift
            , ImageView ivQrCode, ImageView ivScan, ImageView ivSetting, ImageView ivVip
            , android.widget.LinearLayout llChat, android.widget.LinearLayout llFollow
            , android.widget.LinearLayout llMatchingDegree
            , androidx.core.widget.NestedScrollView nestedScrollView,
             com.example.fansonlib.widget.textview.TextViewDrawable tdChat
            , com.example.fansonlib.widget.textview.TextViewDrawable tdFollow, Toolbar toolbar
            , TextView tvAge
            , com.example.fansonlib.widget.textview.TextViewDrawable tvBeanNum,
            com.example.fansonlib.widget.textview.TextViewDrawable tvDiamondNum
            , TextView tvDoc, TextView tvFans, TextView tvFansNum, TextView tvFollow, TextView tvFollowNum
            , TextView tvFriend
            , TextView tvFriendNum, TextView tvGetLike, TextView tvGetLikeNum, TextView tvLevel, TextView tvMatchingDegree, TextView tvName
            , com.example.fansonlib.widget.textview.TextViewDrawable tvShoppingMall, TextView tvSignature, TextView tvVip, View vFans
            , View vFollow, View vFriend, View vGenderAge, View vGetLike, View vNumBg, View vVip
            ) {
        // Java requires the parent call first; the field copies follow, so the fields are set only
        // after ViewDataBinding has finished its own setup.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its same-named field; arguments with no
        // matching field are not referenced after the constructor returns.
        this.appBarLayout = appBarLayout;
        this.collapsing = collapsing;
        this.headHangerView = headHangerView;
        this.llChat = llChat;
        this.llFollow = llFollow;
        this.llMatchingDegree = llMatchingDegree;
        this.tdFollow = tdFollow;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivGender = ivGender;
        this.ivSetting = ivSetting;
        this.ivVip = ivVip;
        this.tvAge = tvAge;
        this.tvBeanNum = tvBeanNum;
        this.tvDiamondNum = tvDiamondNum;
        this.tvDoc = tvDoc;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvFriendNum = tvFriendNum;
        this.tvGetLikeNum = tvGetLikeNum;
        this.tvLevel = tvLevel;
        this.tvMatchingDegree = tvMatchingDegree;
        this.tvName = tvName;
        this.tvShoppingMall = tvShoppingMall;
        this.tvSignature = tvSignature;
        this.tvVip = tvVip;
        this.vFans = vFans;
        this.vFollow = vFollow;
        this.vFriend = vFriend;
        this.vGenderAge = vGenderAge;
        this.vGetLike = vGetLike;
        this.vVip = vVip;
    }
}
