/*
 * Supplies the load-more footer for the list adapter: one layout resource plus the ids of its
 * loading, load-failed and load-ended child views, which the library's LoadMoreView shows or hides
 * by load state.
 */
package com.example.fansonlib.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.fansonlib.R;

/**
 * 类描述：适配器加载布局
 */

public class AdapterLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_adapter_load;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
