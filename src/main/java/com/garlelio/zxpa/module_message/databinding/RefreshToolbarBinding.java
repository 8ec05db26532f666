/*
 * Base binding for a screen with a toolbar over a refresh recycler view, exposing the toolbar as a
 * final field set in the constructor.
 */
package com.garlelio.zxpa.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class RefreshToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;

    /**
     * The subclass passes the refresh recycler view first and the toolbar second, from slots 2 and
     * 1.
     */
    protected RefreshToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
