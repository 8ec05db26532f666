/*
 * Immutable settings that MyRecyclerView#setRvAdapter reads through the getters; the nested
 * builder collects them and build() copies each one into final fields. The builder starts with
 * hasFixedSize false, loadMoreEnable true, and layoutManager and loadMoreView null, and the built
 * object keeps exactly those values for anything never set.
 */
package com.example.fansonlib.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * How {@link MyRecyclerView#setRvAdapter(com.chad.library.adapter.base.BaseQuickAdapter, RecyclerViewConfig)}
 * sets the list up. Unset values keep the defaults: a vertical list, load-more on (it runs only
 * once a LoadMoreListener is set) and the list's own load-more footer.
 */
public class RecyclerViewConfig {

    private final RecyclerView.LayoutManager layoutManager;
    private final boolean hasFixedSize;
    private final boolean loadMoreEnable;
    private final LoadMoreView loadMoreView;

    /**
     * Values are copied once here, so later builder calls do not change a built config; the
     * LayoutManager and LoadMoreView objects themselves are shared by reference.
     */
    private RecyclerViewConfig(RecyclerViewConfigBuilder builder) {
        this.layoutManager = builder.layoutManager;
        this.hasFixedSize = builder.hasFixedSize;
        this.loadMoreEnable = builder.loadMoreEnable;
        this.loadMoreView = builder.loadMoreView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public boolean isHasFixedSize() {
        return hasFixedSize;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public static class RecyclerViewConfigBuilder {

        private RecyclerView.LayoutManager layoutManager;
        private boolean hasFixedSize;
        /**
         * Only load-more starts on; the other builder fields start at Java's defaults (false and
         * null).
         */
        private boolean loadMoreEnable = true;
        private LoadMoreView loadMoreView;

        public RecyclerViewConfigBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public RecyclerViewConfigBuilder setHasFixedSize(boolean hasFixedSize) {
            this.hasFixedSize = hasFixedSize;
            return this;
        }

        public RecyclerViewConfigBuilder setLoadMoreEnable(boolean loadMoreEnable) {
            this.loadMoreEnable = loadMoreEnable;
            return this;
        }

        public RecyclerViewConfigBuilder setLoadMoreView(LoadMoreView loadMoreView) {
            this.loadMoreView = loadMoreView;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several, but all of them hold
         * the same LayoutManager instance.
         */
        public RecyclerViewConfig build() {
            return new RecyclerViewConfig(this);
        }
    }
}
