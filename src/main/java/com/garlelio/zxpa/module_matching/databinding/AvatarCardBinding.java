/*
 * Abstract binding for an avatar card layout that exposes its rounded avatar image as a non-null
 * field, after passing the binding component, root and local field count to ViewDataBinding.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView;

public abstract class AvatarCardBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;

    protected AvatarCardBinding(Object bindingComponent, View root, int localFieldCount, DrawPasswordView drawPasswordView, RoundedImageView avatarImage, TextView descText, View vBg) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
