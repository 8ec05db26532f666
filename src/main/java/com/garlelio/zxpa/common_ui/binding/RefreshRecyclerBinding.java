/*
 * Abstract data-binding base that exposes the layout's RefreshRecyclerView as a public final
 * field, set once in the constructor; the other arguments go straight to ViewDataBinding.
 */
package com.garlelio.zxpa.common_ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView recyclerView;

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
