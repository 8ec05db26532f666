/*
 * Abstract binding for the publish layout. It exposes the content editor, the topic flow layout
 * and its container, the two recycler views, the toolbar and the publish text as final fields.
 */
package com.garlelio.zxpa.module_dynamic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class PublishLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FlowLayout flTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvPublish;

  /**
   * Parameters arrive in the order PublishLayoutBindingImpl passes them. Only seven are stored, so
   * tvSelectCategory and the three line views are not reachable from this class.
   */
  protected PublishLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FlowLayout flTopic, RecyclerView recyclerView, RelativeLayout rlTopic,
      RecyclerView rvCategory, MyToolbar toolbar, TextView tvPublish, TextView tvSelectCategory,
      View vLine, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flTopic = flTopic;
    this.recyclerView = recyclerView;
    this.rlTopic = rlTopic;
    this.rvCategory = rvCategory;
    this.toolbar = toolbar;
    this.tvPublish = tvPublish;
  }
}
