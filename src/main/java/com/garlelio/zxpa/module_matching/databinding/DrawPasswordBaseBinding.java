/*
 * Holds typed, final references to the pattern view and toolbar of one password screen, filled
 * once by a generated subclass through the constructor.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of matching_activity_fate_password_2: the 3x3 pattern and the toolbar.
 */
public abstract class DrawPasswordBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView drawPasswordView;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;

    /**
     * The pattern view comes before the toolbar here, whatever slot order the subclass's id table
     * uses.
     */
    protected DrawPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView drawPasswordView
            , com.garlelio.zxpa.common_ui.MyToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.drawPasswordView = drawPasswordView;
        this.toolbar = toolbar;
    }
}
