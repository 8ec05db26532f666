package com.example.fansonlib.widget.recyclerview;

/**
 * Asked by {@link MyRecyclerView} for the next page when its list has scrolled to the end.
 */
public interface LoadMoreListener {

    /**
     * @param page the page to load: one more than the pages the list holds now (the first page is 1)
     */
    void onLoadMore(int page);
}
