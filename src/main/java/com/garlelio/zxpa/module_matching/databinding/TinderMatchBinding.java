/*
 * Abstract binding for a card-stack matching screen that exposes the TinderStackLayout, toolbar,
 * title text and WaveAvatarView as final non-null fields. The constructor passes the component,
 * root and field count to ViewDataBinding, then stores each view once.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_matching.view.WaveAvatarView;
import com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout;

public abstract class TinderMatchBinding extends ViewDataBinding {
    @NonNull
    public final TinderStackLayout cardStack;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WaveAvatarView waveAvatar;

    protected TinderMatchBinding(Object bindingComponent, View root, int localFieldCount, TinderStackLayout cardStack, MyToolbar toolbar, TextView titleView, WaveAvatarView waveAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.cardStack = cardStack;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.waveAvatar = waveAvatar;
    }
}
