/*
 * Abstract binding for the search layout that exposes the search input, search icon and result
 * count text as non-null fields. The constructor also receives the result list, the search bar
 * container and a plain view, but keeps none of them. Callers can therefore reach only these three
 * views.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvResultNum;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, MyRecyclerView recyclerView, RelativeLayout rlSearch,
      TextView tvResultNum, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.tvResultNum = tvResultNum;
  }
}
