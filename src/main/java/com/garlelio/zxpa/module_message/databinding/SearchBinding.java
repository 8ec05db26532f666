package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

/**
 * Base binding of a search bar (back, input, search button) over a refreshable list. The screen
 * finds the list by its id, so it is not kept as a field.
 */
public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, EditText etSearch,
            ImageView ivBack, ImageView ivSearch, RefreshRecyclerView refreshRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
    }
}
