/*
 * Base popup window for subclasses; the constructor casts the context to AppCompatActivity, so any
 * other context type throws ClassCastException.
 */
package com.garlelio.zxpa.lib_common.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import razerdp.basepopup.BasePopupWindow;

public abstract class MyBasePopupWindow extends BasePopupWindow implements LifecycleObserver {

  public interface PopupListener {

  }

  public MyBasePopupWindow(Context context, PopupListener listener) {
    super(context);
    AppCompatActivity activity = (AppCompatActivity) context;
  }
}
