/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list: the base LoadMoreView
 * inflates layout_load_state_bottom and shows its loading, failed or ended child using the ids
 * returned here.
 */
package com.garlelio.zxpa.common_ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class LoadStateBottomView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_state_bottom;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end_view;
    }

}
