/*
 * Base binding for the transaction record layout. Its constructor takes the refresh recycler and
 * the toolbar but passes only the component, root and field count to ViewDataBinding, and it
 * exposes no view fields.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class AbstractTransactionRecordBinding extends ViewDataBinding {

    protected AbstractTransactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
