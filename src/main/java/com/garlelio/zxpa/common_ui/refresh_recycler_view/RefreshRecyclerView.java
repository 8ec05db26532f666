/*
 * Wraps a MyRecyclerView in a swipe-to-refresh layout. Pulling down or calling setRefreshing shows
 * the spinner, flags the inner list as refreshing and notifies an outside RefreshListener. Data
 * comes back through setList, which stops the spinner and, while the refresh flag is set, clears
 * the adapter before passing the items on. The inner list reports completion through
 * onCompleteRefresh, which hides the spinner and clears the flag. Adapter, list and item access
 * are forwarded to the inner list.
 */
package com.garlelio.zxpa.common_ui.refresh_recycler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RefreshCompleteListener;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.common_ui.LoadStateBottomView;

import java.util.List;

public class RefreshRecyclerView<T, A extends BaseQuickAdapter<T, BaseViewHolder>>
        extends SwipeRefreshLayout
        implements SwipeRefreshLayout.OnRefreshListener, RefreshCompleteListener {

    /**
     * Created in initView during construction, so it is non-null once either constructor returns.
     */
    private MyRecyclerView<T, A> mRecyclerView;
    private RefreshListener mOnRvRefreshListener;

    public RefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ContextCompat.getColor(context, R.color.app_theme));
        initView();
    }

    private void initView() {
        mRecyclerView = new MyRecyclerView<>(getContext());
        mRecyclerView.setClickEmptyLoadEnable(false);
        mRecyclerView.setRetryLoadViewEnable(false);

        mRecyclerView.setNoDataView(R.layout.layout_rv_empty);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);

        // Registers this object both as the swipe listener and as the inner list's completion
        // listener, which is how onRefresh and onCompleteRefresh get called.
        setOnRefreshListener(this);
        mRecyclerView.setRefreshListener(this);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(A adapter) {
        mRecyclerView.setRvAdapter(adapter);
        // A new LoadStateBottomView is attached every time an adapter is set.
        mRecyclerView.setLoadStateBottomView(new LoadStateBottomView());
    }

    public void setAdapter(A adapter, RecyclerViewConfig config) {
        mRecyclerView.setRvAdapter(adapter, config);
        mRecyclerView.setLoadStateBottomView(new LoadStateBottomView());
    }

    /**
     * 加载更多监听接口
     */
    public void setOnRvLoadMore(LoadMoreListener callback) {
        mRecyclerView.setLoadMoreListener(callback);
    }

    /**
     * 开始刷新
     */
    public void setRefreshing() {
        // Unlike a user swipe, this programmatic start does not call setRefreshOpinion. It only
        // shows the spinner, sets the refresh flag and notifies the listener.
        setRefreshing(true);
        mRecyclerView.setRefresh(true);
        if (mOnRvRefreshListener != null) {
            mOnRvRefreshListener.onRefresh();
        }
    }

    public void setOnRvRefreshListener(RefreshListener onRvRefreshListener) {
        mOnRvRefreshListener = onRvRefreshListener;
    }

    public List<T> getList() {
        return mRecyclerView.getList();
    }

    public A getAdapter() {
        return mRecyclerView.getRvAdapter();
    }

    public MyRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * @param index 在这个列表位置
     * @param items 添加到列表
     */
    public void addList(int index, List<T> items) {
        mRecyclerView.addList(index, items);
    }

    /**
     * @param items 添加到后面
     */
    public void addList(List<T> items) {
        mRecyclerView.addList(items);
    }

    public boolean checkListItem(int pos) {
        // True only for an in-bounds index whose element is non-null. For example, pos 3 on a
        // 3-item list and pos -1 both give false.
        return (pos >= 0 && mRecyclerView.getList() != null
                && pos < mRecyclerView.getList().size()
                && mRecyclerView.getList().get(pos) != null);
    }

    /**
     * 查找列表中某一条item
     *
     * @param pos 获得列表item
     * @return T
     */
    public T getItem(int pos) {
        if (checkListItem(pos)) {
            return getList().get(pos);
        }
        // Null is returned both for an out-of-range index and for a null element at a valid index.
        return null;
    }

    /**
     * 设置集合数据
     */
    public void setList(List<T> items) {
        if (mRecyclerView == null) {
            LogManager.getInstance().error("RefreshRecyclerView - mRecyclerView为空");
            return;
        }
        // Incoming data ends any visible spinner.
        if (isRefreshing()) {
            setRefreshing(false);
        }
        // While the inner list is flagged as refreshing, the adapter's existing data is cleared
        // before the new items are handed over.
        if (mRecyclerView.getRefresh()) {
            getAdapter().setNewData(null);
        }
        mRecyclerView.setList(items);
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout calls this when the user swipes down, so the spinner is already
        // showing at this point.
        mRecyclerView.setRefreshOpinion();

        if (mRecyclerView != null) {
            mRecyclerView.setRefresh(true);
        }

        if (mOnRvRefreshListener != null) {
            mOnRvRefreshListener.onRefresh();
        }
    }

    public void onStartRefresh() {

    }

    @Override
    public void onCompleteRefresh() {
        // Called by the inner list through RefreshCompleteListener. Clearing the flag means a
        // later setList skips the adapter-clearing step.
        setRefreshing(false);
        if (mRecyclerView != null) {
            mRecyclerView.setRefresh(false);
        }
    }
}
