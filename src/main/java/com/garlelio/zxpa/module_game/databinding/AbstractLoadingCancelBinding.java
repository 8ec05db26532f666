/*
 * Base binding for a layout with a cancel button, a background image, a loading indicator and a
 * text view. The subclass passes the four views in alphabetical order of parameter name, and
 * btnCancel is the one exposed to callers.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class AbstractLoadingCancelBinding extends ViewDataBinding {

    protected AbstractLoadingCancelBinding(Object obj, View view, int localFieldCount
            , Button btnCancel
            , ImageView ivBg
            , AVLoadingIndicatorView progress
            , TextView tv
    ) {
        super(obj, view, localFieldCount);
        this.btnCancel = btnCancel;
    }

    // views
    @NonNull
    public final Button btnCancel;
}
