/*
 * Abstract ViewDataBinding base for a layout with three TinderStackLayout cards, a tip text and a
 * WaveAvatarView. Its protected constructor passes only the binding component, root and local
 * field count on to ViewDataBinding, and it declares no fields.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TinderStackBaseBinding extends ViewDataBinding {

    protected TinderStackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout firstView
        , com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout secondView
        , com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout thirdView
        , android.widget.TextView tipText
        , com.garlelio.zxpa.module_matching.view.WaveAvatarView waveAvatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
