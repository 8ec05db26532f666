/*
 * Abstract binding for the matching layout; the image view it receives is not stored, so it
 * exposes no view fields.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MatchingBinding extends ViewDataBinding {

  protected MatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMatching) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
