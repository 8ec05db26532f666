/*
 * Shows the topics the current user follows as a refreshable, paged list and opens a topic's
 * detail screen when a row is tapped. Pull-to-refresh, retry and load-more all go through
 * loadPage, which asks the TopicListViewModel for the follow list at a given page. initView2 wires
 * up the list and puts it into the refreshing state. Each result arrives through the view model's
 * liveData, and initObserver hands it to the list.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import android.graphics.Color;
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

public class FollowTopicFragment extends BaseViewModelToolbarFragment<TopicListViewModel, RefreshRecyclerBinding> implements LoadMoreListener, RefreshListener, BaseQuickAdapter.OnItemClickListener, RetryListener {
    private RefreshRecyclerView<TopicListBean.DataBean.ListBean, FollowTopicAdapter> refreshRecyclerView;

    /**
     * Refresh and retry always request page 1; load-more passes on the page number supplied by the
     * list widget.
     */
    private void loadPage(int page) {
        getViewModel().loadFollow(page);
    }

    public static FollowTopicFragment newInstance() {
        return new FollowTopicFragment();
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

        // The fragment keeps this reference; the observer and the click handler both read it.
        this.refreshRecyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.refresh_recycler_view);
        FollowTopicAdapter adapter = new FollowTopicAdapter();
        adapter.setOnItemClickListener(this);
        // The divider is 0.5 dp, converted to pixels for this screen's density, and drawn in
        // #eeeeee.
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(activity, 0.5f), Color.parseColor("#eeeeee"), 3);

        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(decoration);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);
        // This is called last, so the adapter and every listener are attached before the list
        // enters its refreshing state.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    protected TopicListViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment. Each topic list
        // fragment therefore holds its own TopicListViewModel rather than sharing liveData with
        // its siblings.
        return ViewModelProviders.of(this).get(TopicListViewModel.class);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<TopicListBean.DataBean>() {
            @Override
            public void onChanged(TopicListBean.DataBean listBean) {
                // Skips null data, and also the case where the list view has not yet been looked
                // up in initView2.
                if (listBean == null || refreshRecyclerView == null) return;
                refreshRecyclerView.setList(listBean.getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checkListItem validates the position before getItem is used. An entry whose topic id is
        // null or empty is ignored instead of opening a detail screen.
        if (refreshRecyclerView.checkListItem(position)) {
            if (TextUtils.isEmpty(refreshRecyclerView.getItem(position).getTopic_id())) return;
            TopicDetailActivity.start(activity, refreshRecyclerView.getItem(position).getTopic_id());
        }
    }
}
