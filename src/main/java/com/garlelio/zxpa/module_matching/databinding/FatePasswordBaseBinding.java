/*
 * Holds typed, final references to the password view, toolbar and description text of one screen,
 * set once by a generated subclass through the constructor.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of matching_activity_fate_password that FatePasswordActivity uses.
 */
public abstract class FatePasswordBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.garlelio.zxpa.module_matching.view.draw_password.FatePasswordView fatePasswordView;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView descText;

    /**
     * The two TextView arguments share a type, so only their position in a subclass call decides
     * which view becomes descText.
     */
    protected FatePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.garlelio.zxpa.module_matching.view.draw_password.FatePasswordView fatePasswordView
            , com.garlelio.zxpa.common_ui.MyToolbar toolbar
            , android.widget.TextView completeText
            , android.widget.TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.fatePasswordView = fatePasswordView;
        this.toolbar = toolbar;
        this.descText = descText;
    }
}
