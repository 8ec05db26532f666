/*
 * Shows either the hot or the newest topic list as a refreshable, paged list, and opens a topic's
 * detail screen when a row is tapped. The list type comes from the "type" argument, set by
 * newHotInstance or newNewestInstance. initView2 reads the type, wires up the list and starts
 * refreshing. Refresh, retry and load-more all call loadPage, which maps the type to the matching
 * TopicListViewModel load. Results come back through the view model's liveData, and initObserver
 * hands them to the list.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.topic.detail.TopicDetailActivity;

public class HotNewestTopicFragment extends BaseViewModelToolbarFragment<TopicListViewModel, RefreshRecyclerBinding>
        implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, RetryListener {
    /**
     * Holds "hot" or "newest" from the arguments, or null when no arguments were set.
     */
    private String topicType;

    /**
     * Also read by the liveData observer and the click handler, which is why the observer checks
     * it for null.
     */
    private RefreshRecyclerView<TopicListBean.DataBean.ListBean, HotNewestTopicAdapter> refreshList;

    /**
     * Private: outside this class, only newHotInstance and newNewestInstance create instances, and
     * each supplies a type that loadPage recognises.
     */
    private static HotNewestTopicFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HotNewestTopicFragment fragment = new HotNewestTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any other type, including null, matches neither branch, so no request is sent.
     */
    private void loadPage(int page) {
        if (TextUtils.equals(topicType, "newest")) { // 最新话题
            getViewModel().loadNewest(page);
        } else if (TextUtils.equals(topicType, "hot")) {
            getViewModel().loadHot(page);
        }
    }

    public static HotNewestTopicFragment newHotInstance() {
        return newInstance("hot");
    }

    public static HotNewestTopicFragment newNewestInstance() {
        return newInstance("newest");
    }

    @Override
    public void onLoadMore(int page) {
        loadPage(page);
    }

    @Override
    public void onRetry() {
        loadPage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView2() {
        super.initView2();

        // topicType is read here, before any listener is attached, because every loadPage call
        // depends on it.
        if (getArguments() != null) {
            this.topicType = getArguments().getString("type");
        }

        this.refreshList = (RefreshRecyclerView) rootView.findViewById(R.id.refresh_recycler_view);
        HotNewestTopicAdapter adapter = new HotNewestTopicAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // A 0.5 dp divider converted to pixels, drawn in #eeeeee.
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(activity, 0.5f), Color.parseColor("#eeeeee"), 3);

        refreshList.setAdapter(adapter);
        refreshList.addItemDecoration(decoration);
        refreshList.setOnRvRefreshListener(this);
        refreshList.setOnRvLoadMore(this);
        refreshList.getRecyclerView().setRetryLoadViewEnable(true);
        refreshList.getRecyclerView().setRetryListener(this);
        // This comes after the adapter, decoration and listeners are all in place.
        refreshList.setRefreshing();

    }

    @Override
    protected TopicListViewModel createViewModel() {
        // The view model is scoped to this fragment, so the hot and newest instances each hold a
        // separate TopicListViewModel and their results never mix.
        return ViewModelProviders.of(this).get(TopicListViewModel.class);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<TopicListBean.DataBean>() {
            @Override
            public void onChanged(TopicListBean.DataBean listBean) {
                // Ignores null data and a list view that has not yet been looked up.
                if (listBean == null || refreshList == null) return;
                refreshList.setList(listBean.getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is validated first. Entries with a null or empty topic id do not open a
        // detail screen.
        if (refreshList.checkListItem(position)) {
            if (TextUtils.isEmpty(refreshList.getItem(position).getTopic_id())) return;
            TopicDetailActivity.start(activity, refreshList.getItem(position).getTopic_id());
        }
    }
}
