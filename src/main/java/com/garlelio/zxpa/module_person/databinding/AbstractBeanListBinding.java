/*
 * Base binding whose constructor takes a refresh recycler, a toolbar, four TextViews and two Views
 * but stores only the toolbar in a public final field. The superclass receives just the binding
 * component, the root and the local field count.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class AbstractBeanListBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;
    protected AbstractBeanListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshRecyclerView refreshRcv, MyToolbar toolbar, TextView tvBean, TextView tvBtnTitle, TextView tvBtnTitle2, TextView tvSalary, View vBg, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
