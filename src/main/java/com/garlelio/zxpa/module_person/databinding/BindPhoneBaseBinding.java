/*
 * Base for the phone-binding layout. Subclasses look up eleven views and pass them in a fixed
 * order. The constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding, and keeps six views as public non-null fields: the two EditTexts, the toolbar
 * and three TextViews.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BindPhoneBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText etPhoneNum;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    /**
     * btnBind is a TextView, not a Button, and BindPhoneBinding fills it from the tv_bind view.
     */
    @NonNull
    public final android.widget.TextView btnBind;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvVerifyCode;

    /**
     * Several arguments share a type, for example six TextViews and three Views. A swapped pair
     * still compiles, so a subclass must pass its views in exactly this order.
     */
    protected BindPhoneBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText etPhoneNum
        , android.widget.EditText etVerifyCode
        , android.widget.ImageView ivNext
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView tv86
        , android.widget.TextView btnBind
        , android.widget.TextView tvTip
        , android.widget.TextView tvVerifyCode
        , android.view.View vLine
        , android.view.View vLine1
        , android.view.View vLine2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etPhoneNum = etPhoneNum;
        this.etVerifyCode = etVerifyCode;
        this.toolbar = toolbar;
        this.btnBind = btnBind;
        this.tvTip = tvTip;
        this.tvVerifyCode = tvVerifyCode;
    }
}
