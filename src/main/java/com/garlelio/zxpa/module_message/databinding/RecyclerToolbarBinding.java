package com.garlelio.zxpa.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

/**
 * Base binding of a toolbar over a refreshable list. Only the toolbar is kept as a field; the
 * screen finds the list by its id.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;

    protected RecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
