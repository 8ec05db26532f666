package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.SwitchButton;

/**
 * Base binding of the settings page (person_activity_setting): one row per setting.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final ImageView ivNotice;
    @NonNull
    public final TextView tvSmallWindowDesc;
    @NonNull
    public final SwitchButton switchOpenWindow;
    @NonNull
    public final View clEdit;
    @NonNull
    public final View clAboutUs;
    @NonNull
    public final View clFeedback;
    @NonNull
    public final View clUpdate;
    @NonNull
    public final View clClear;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final View clGiveLike;
    @NonNull
    public final View clUserAgreement;
    @NonNull
    public final View clPrivacyPolicy;
    @NonNull
    public final View clBandUserId;
    @NonNull
    public final View clLogout;
    @NonNull
    public final TextView tvCancellation;

    protected SettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
            MyToolbar toolbar, ImageView ivNotice, TextView tvSmallWindowDesc,
            SwitchButton switchOpenWindow, View clEdit, View clAboutUs, View clFeedback,
            View clUpdate, View clClear, TextView tvCache, View clGiveLike, View clUserAgreement,
            View clPrivacyPolicy, View clBandUserId, View clLogout, TextView tvCancellation) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.ivNotice = ivNotice;
        this.tvSmallWindowDesc = tvSmallWindowDesc;
        this.switchOpenWindow = switchOpenWindow;
        this.clEdit = clEdit;
        this.clAboutUs = clAboutUs;
        this.clFeedback = clFeedback;
        this.clUpdate = clUpdate;
        this.clClear = clClear;
        this.tvCache = tvCache;
        this.clGiveLike = clGiveLike;
        this.clUserAgreement = clUserAgreement;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clBandUserId = clBandUserId;
        this.clLogout = clLogout;
        this.tvCancellation = tvCancellation;
    }
}
