/*
 * Abstract holder that keeps only the toolbar of a list layout as a public field; the
 * RefreshRecyclerView argument is accepted but not stored.
 */
package com.garlelio.zxpa.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class BaseGoodsListBinding extends ViewDataBinding {


    @NonNull
    public final MyToolbar toolbar;

    protected BaseGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshRecyclerView refreshRecyclerView
        , MyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
