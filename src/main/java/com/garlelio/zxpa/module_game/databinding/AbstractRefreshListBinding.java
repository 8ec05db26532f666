/*
 * Base binding that exposes a single RefreshRecyclerView, set by RefreshListBinding3 from the root
 * of its layout.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract  class AbstractRefreshListBinding extends ViewDataBinding {
    // region fields

    @NonNull
    public final RefreshRecyclerView refreshRecyclerView;

    // endregion

    protected AbstractRefreshListBinding(Object bindingComponent, View root, int localFieldCount,
                                         RefreshRecyclerView refreshRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        // The list is the layout's root view, bindings[0] in RefreshListBinding3, so this field
        // and the root refer to the same view.
        this.refreshRecyclerView = refreshRecyclerView;
    }
}
