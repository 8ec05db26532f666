/*
 * Gift list screen built on MyBaseVmActivity and backed by GiftViewModel. initView3 creates the
 * adapter and a three-column grid config, then registers this screen as the load-more, refresh and
 * retry listener. loadData then puts the list into its refreshing state. The LiveData observer is
 * attached in initData.
 */
package com.garlelio.zxpa.gitf;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_mvm.gift.GiftViewModel;
import com.garlelio.zxpa.common_server.bean.GiftBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.BeanNumBaseBinding;

/**
 * 礼物列表界面
 */

public class GiftFragment extends
	            MyBaseVmActivity<GiftViewModel, BeanNumBaseBinding> implements LoadMoreListener,
	        RefreshListener, RetryListener {
    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment_gift;
    }

    @Override
    protected void loadData() {
        // Depends on refreshRecyclerView already being assigned in initView3, so the base class
        // must call initView3 before loadData.
        refreshRecyclerView.setRefreshing();
    }
    /**
     * Typed with the gift bean and GiftAdapter. It is assigned in initView3 and read by loadData.
     */
    private RefreshRecyclerView<GiftBean.DataBean.ListBean, GiftAdapter> refreshRecyclerView;

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);

        GiftAdapter giftAdapter = new GiftAdapter();
        // A span count of 3 lays the gifts out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        builder.setLayoutManager(manager);
        // The config carries only the grid manager. It is applied together with the adapter in
        // setRvAdapter below.
        RecyclerViewConfig build = builder.build();


        refreshRecyclerView.setOnRvLoadMore(this);
        refreshRecyclerView.setOnRvRefreshListener(this);
        // Enabling the retry view and registering this screen as its listener routes retries to
        // onRetry.
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);
        refreshRecyclerView.getRecyclerView().setRvAdapter(giftAdapter, build);

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        ((GiftViewModel )getViewModelInstance()).getLiveData().observe(this, new Observer<GiftBean.DataBean>() {
            @Override
            public void onChanged(GiftBean.DataBean dataBean) {

            }
        });


    }

    @Override
    protected GiftViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so the same instance
        // survives configuration changes.
        return ViewModelProviders.of(this).get(GiftViewModel.class);
    }

    @Override
    public void onLoadMore(int position) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }
}
