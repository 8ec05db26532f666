/*
 * Abstract binding for the chat layout that exposes its audio and send buttons, text input, input
 * row and message list as final, non-null fields. ChatLayoutBindingImpl finds these views in the
 * inflated tree and passes them in. The binding has no variables, so these fields are all that
 * callers work with.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

public abstract class ChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final MyRecyclerView recyclerView;

  protected ChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAudio, Button btnSend, EditText etInput, LinearLayout llInput,
      MyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
  }
}
