/*
 * Abstract ViewDataBinding base for a layout with a TinderStackLayout card, a score text and a
 * WaveAvatarView. Its constructor passes only the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.garlelio.zxpa.module_matching.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WaveAvatarBaseBinding extends ViewDataBinding {

    protected WaveAvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout alCardView
        , android.widget.TextView scoreText
        , com.garlelio.zxpa.module_matching.view.WaveAvatarView waveAvatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
