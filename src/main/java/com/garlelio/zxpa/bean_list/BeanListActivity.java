/*
 * Shows the user's bean records as a refreshable list that loads more rows on scrolling. Pull to
 * refresh asks the view model for page 1 and scrolling asks for the page number the list passes
 * in. Each page the view model posts to its LiveData is handed to the list, and an error result
 * stops the refreshing state.
 */
package com.garlelio.zxpa.bean_list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.AbstractBeanListBinding;

/**
 * 红豆明细（个人主页点红豆数进入）
 */
@Route(path = "/person/bean_list")
public class BeanListActivity extends MyBaseVmActivity<BeanListViewModel, AbstractBeanListBinding>
        implements RefreshListener, LoadMoreListener {

    /**
     * Typed on the record row and its adapter, so setList receives the record list straight from
     * the reply data.
     */
    private RefreshRecyclerView<BeanDetailsBean.DataBean.ListBean, BeanListAdapter> refreshRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_bean_list;
    }

    @Override
    protected BeanListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(BeanListViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setAdapter(new BeanListAdapter());
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        // The toolbar back arrow only closes this screen.
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Observes with this activity as owner, so pages stop arriving once the screen is
        // destroyed.
        getViewModelInstance().getLiveData().observe(this, new Observer<BeanDetailsBean.DataBean>() {
            @Override
            public void onChanged(@Nullable BeanDetailsBean.DataBean data) {
                // A null page is skipped and the list keeps its rows.
                if (data != null) {
                    refreshRecyclerView.setList(data.getList());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only shows the refreshing state; requests are made in onRefresh and onLoadMore.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        getViewModelInstance().loadPage(1);
    }

    @Override
    public void onLoadMore(int pageNum) {
        getViewModelInstance().loadPage(pageNum);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        // Without this the refresh indicator keeps spinning after a failed request; the null check
        // covers a result that arrives before initView has set the list.
        if ("error".equals(result.getState()) && refreshRecyclerView != null) {
            refreshRecyclerView.setRefreshing(false);
        }
    }
}
