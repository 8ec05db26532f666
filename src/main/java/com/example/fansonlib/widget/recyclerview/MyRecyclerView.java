/*
 * Adds paging bookkeeping to a BaseQuickAdapter. The caller sets an adapter, then answers each
 * onLoadMore(page), triggered when the list reaches its end, with setList or showErrorView. mPage
 * counts the pages shown so far, and both of those ending calls run finishRefresh, so the refresh
 * flag and RefreshCompleteListener follow every load. The no-data and error views are built lazily
 * and handed to the adapter as its empty view, and a tap on them calls reload, which starts again
 * from page 1.
 */
package com.example.fansonlib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.fansonlib.R;
import com.example.fansonlib.adapter.AdapterLoadMoreView;

import java.util.List;

/**
 * A RecyclerView for paged lists with a BaseQuickAdapter.
 * <ul>
 * <li>{@link #setList} appends one page; an empty page ends load-more, and when the list is still
 * empty the no-data view shows.</li>
 * <li>When the list scrolls to its end the LoadMoreListener is asked for the next page.</li>
 * <li>{@link #showErrorView} shows the error view over an empty list (tap to retry), or the
 * load-more fail footer under a filled one.</li>
 * <li>The refresh flag tells callers that the next page replaces the list; every load that ends
 * clears it and tells the RefreshCompleteListener.</li>
 * </ul>
 */
public class MyRecyclerView<T, A extends BaseQuickAdapter<T, BaseViewHolder>> extends RecyclerView {

    private A mAdapter;
    private LoadMoreListener mLoadMoreListener;
    private RetryListener mRetryListener;
    private RefreshCompleteListener mRefreshListener;
    private LoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable = true;
    private View mNoDataView;
    private View mErrorView;
    private boolean mRetryLoadViewEnable = true;
    private boolean mClickEmptyLoadEnable = true;
    /**
     * Set by callers before a refresh load and read back by them; here only finishRefresh clears
     * it.
     */
    private boolean mRefresh;
    /**
     * Pages the list holds; the next load-more asks for one more.
     */
    private int mPage;

    /**
     * A single listener instance is kept, so every attachLoadMore registers the same object. The
     * page it asks for is computed at request time from mPage, for example 3 after two pages.
     */
    private final BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(mPage + 1);
            }
        }
    };

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRvAdapter(A adapter) {
        setRvAdapter(adapter, null);
    }

    /**
     * The config's layout manager replaces the current one; without any the list is vertical.
     */
    public void setRvAdapter(A adapter, @Nullable RecyclerViewConfig config) {
        mAdapter = adapter;
        // hasFixedSize and load-more are always taken from the config; the layout manager and
        // footer are taken only when the config has one, otherwise the current ones stay.
        if (config != null) {
            if (config.getLayoutManager() != null) {
                setLayoutManager(config.getLayoutManager());
            }
            setHasFixedSize(config.isHasFixedSize());
            mLoadMoreEnable = config.isLoadMoreEnable();
            if (config.getLoadMoreView() != null) {
                mLoadMoreView = config.getLoadMoreView();
            }
        }
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The footer is set before setAdapter and before load-more is attached; without a custom
        // one, each adapter gets a new AdapterLoadMoreView.
        adapter.setLoadMoreView(mLoadMoreView != null ? mLoadMoreView : new AdapterLoadMoreView());
        // Called both here and in setLoadMoreListener, so the adapter and the listener can be set
        // in either order.
        attachLoadMore();
        setAdapter(adapter);
    }

    public A getRvAdapter() {
        return mAdapter;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
        attachLoadMore();
    }

    /**
     * Load-more runs only with a listener to ask and when the config allows it.
     */
    private void attachLoadMore() {
        if (mAdapter != null && mLoadMoreListener != null && mLoadMoreEnable) {
            mAdapter.setOnLoadMoreListener(mRequestLoadMore, this);
        }
    }

    /**
     * The footer row that shows loading, failed and no-more states.
     */
    public void setLoadStateBottomView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        if (mAdapter != null) {
            mAdapter.setLoadMoreView(loadMoreView);
        }
    }

    public void setRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    /**
     * With false, {@link #showErrorView} over an empty list shows the no-data view instead of the
     * tap-to-retry error view.
     */
    public void setRetryLoadViewEnable(boolean enable) {
        mRetryLoadViewEnable = enable;
    }

    /**
     * With true, a tap on the no-data view loads the list again.
     */
    public void setClickEmptyLoadEnable(boolean enable) {
        mClickEmptyLoadEnable = enable;
        if (mNoDataView != null) {
            mNoDataView.setClickable(enable);
        }
    }

    public void setRefreshListener(RefreshCompleteListener listener) {
        mRefreshListener = listener;
    }

    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
    }

    public boolean getRefresh() {
        return mRefresh;
    }

    /**
     * A refresh starts: paging starts over and a running load-more footer stops.
     */
    public void setRefreshOpinion() {
        mPage = 0;
        // Only a running footer is completed; the adapter's data is left as it is.
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * The list the adapter shows (its own list, not a copy), or null before an adapter is set.
     */
    public List<T> getList() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    /**
     * Appends one page. A page with items is counted and load-more goes on; an empty or null page
     * ends load-more and, over an empty list, shows the no-data view.
     */
    public void setList(List<T> items) {
        finishRefresh();
        if (mAdapter == null) {
            return;
        }
        // Read before addData, so the first page into an empty list sets the count to 1 rather
        // than adding to an old count.
        boolean wasEmpty = mAdapter.getData().isEmpty();
        if (items != null && !items.isEmpty()) {
            // Example: an empty list gets 20 items, mPage becomes 1, and the next scroll to the
            // end asks for page 2. After setRefreshOpinion has set 0, the next filled page gives 1
            // either way.
            mPage = wasEmpty ? 1 : mPage + 1;
            mAdapter.addData(items);
            // loadMoreComplete returns the footer from loading to idle, so the next scroll to the
            // end can request again.
            mAdapter.loadMoreComplete();
        } else {
            if (wasEmpty) {
                // An empty first page resets the count, so the next request asks for page 1 again.
                mPage = 0;
                mAdapter.setEmptyView(getNoDataView());
            }
            // loadMoreEnd switches the footer to its no-more state and stops further requests,
            // even after filled pages.
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Adds items at the end without touching paging.
     */
    public void addList(List<T> items) {
        if (mAdapter != null && items != null) {
            mAdapter.addData(items);
        }
    }

    /**
     * Adds items at this position of the list without touching paging.
     */
    public void addList(int index, List<T> items) {
        if (mAdapter != null && items != null) {
            mAdapter.addData(index, items);
        }
    }

    /**
     * The load failed.
     */
    public void showErrorView() {
        finishRefresh();
        if (mAdapter == null) {
            return;
        }
        // An empty list has no footer row to show a failure in, so the whole empty view is
        // replaced instead.
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(mRetryLoadViewEnable ? getErrorView() : getNoDataView());
        } else {
            // Over a filled list the footer shows its failed state and the items stay.
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Replaces the no-data view with this layout, inflated here.
     */
    public void setNoDataView(@LayoutRes int layoutId) {
        View old = mNoDataView;
        mNoDataView = createStateView(layoutId, false);
        // The adapter switches to the new view only when the old no-data view is the one it shows,
        // so an error view on screen stays.
        if (mAdapter != null && old != null && mAdapter.getEmptyView() == old) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * The view shown when a load brings no data. Without {@link #setNoDataView} it is the
     * library's own, with a TextView tv_empty.
     */
    public View getNoDataView() {
        if (mNoDataView == null) {
            // Built once and reused, so its clickable state and click listener carry over between
            // loads.
            mNoDataView = createStateView(R.layout.view_rv_no_data, false);
        }
        return mNoDataView;
    }

    private View getErrorView() {
        if (mErrorView == null) {
            mErrorView = createStateView(R.layout.view_rv_load_error, true);
        }
        return mErrorView;
    }

    private View createStateView(@LayoutRes int layoutId, final boolean isError) {
        // Inflated against a FrameLayout, the parent the adapter shows it in: a RecyclerView parent
        // needs a LayoutManager, which is only set with the adapter.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, new FrameLayout(getContext()), false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mClickEmptyLoadEnable is read at tap time, so a later
                // setClickEmptyLoadEnable(false) also stops reloads from a view already built.
                if (isError || mClickEmptyLoadEnable) {
                    reload();
                }
            }
        });
        if (!isError) {
            // Taps pass through unless the no-data view is set to reload.
            view.setClickable(mClickEmptyLoadEnable);
        }
        return view;
    }

    /**
     * Loads the list again from the first page: through the RetryListener, or without one through
     * the LoadMoreListener.
     */
    private void reload() {
        // The page count restarts, so the next page to arrive, landing in the still empty list,
        // counts as 1.
        mPage = 0;
        if (mRetryListener != null) {
            mRetryListener.onRetry();
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(1);
        }
    }

    private void finishRefresh() {
        // Runs on every setList and showErrorView, even when no refresh was started, so the
        // listener also hears the end of plain load-more pages.
        mRefresh = false;
        if (mRefreshListener != null) {
            mRefreshListener.onCompleteRefresh();
        }
    }
}
