/*
 * Abstract view binding for a layout whose root is a ConstraintLayout holding a bottom navigation
 * bar; both views are exposed as final non-null fields that callers can use right after inflation.
 */
package com.garlelio.zxpa.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class ConstraintBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  protected ConstraintBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, FrameLayout frameRoot,
      BottomNavigationViewEx bottomNavigation) {
    // The local field count tells the base binding how many observable fields it tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.bottomNavigation = bottomNavigation;
  }
}
