/*
 * Supplies the layout and the three view IDs that the quick-adapter library's load-more footer
 * switches between for its loading, load-failed and load-ended states.
 */
package com.garlelio.zxpa.module_goods.c;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garlelio.zxpa.module_goods.R;

public class GoodsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.goods_hh_load_view;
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
