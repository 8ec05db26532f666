/*
 * Paging callback that LoadMoreModule posts through the row's view.
 */
package com.zh.pocket.base.adapter.listener;

public interface OnLoadMoreListener {
    /** The list was scrolled to its last item: load the next page. */
    void onLoadMore();
}
