/*
 * Shows one paged, pull-to-refresh list of exchange records for the type passed to newInstance.
 * initView2 reads the type and sets up the list, whose setRefreshing starts the first load. A
 * refresh asks for page 1, a load-more asks for the page the list requests, and a retry refreshes
 * again. Results arrive through the view model's live data and are handed to the list, while an
 * error status stops the refresh spinner. Tapping a record opens its order details by exchange id.
 */
package com.garlelio.zxpa.exchange;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_server.bean.MyExchangeBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_person.R;

public class MyExchangeListFragment extends BaseViewModelToolbarFragment<MyExchangeViewModel, RefreshRecyclerBinding>
        implements
        RefreshListener,
        LoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        RetryListener {
    /**
     * Bundle key for the record type, read back in initView2.
     */
    private static String TYPE_KEY = "type";

    private RefreshRecyclerView<MyExchangeBean.DataBean.ListBean, MyExchangeAdapter> refreshRecyclerView;

    /**
     * Sent with every page request; it stays null if the fragment was built without newInstance
     * arguments.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    public static MyExchangeListFragment newInstance(String type) {
        MyExchangeListFragment fragment = new MyExchangeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData(int pageNum) {
        getViewModel().loadMyExchange(type, pageNum);
    }

    @Override
    protected void initView2() {
        // Without a type the list is never set up, so refreshRecyclerView stays null and no
        // request is made.
        if (getArguments() != null && getArguments().containsKey(TYPE_KEY)) {
            type = getArguments().getString(TYPE_KEY);
            initRecyclerView();
        }
        // Then the base class sets up the toolbar's back icon.
        super.initView2();
    }

    @Override
    protected MyExchangeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MyExchangeViewModel.class);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, dataBean -> {
            // A null value is skipped; otherwise the delivered page's records are passed to the
            // list.
            if (dataBean != null) {
                //设置下一页数据
                refreshRecyclerView.setList(dataBean.getList());
            }
        });
    }

    @Override
    protected void onStatusChanged(StatusResult result) {
        super.onStatusChanged(result);
        // Only the error state needs handling here, after the base class has seen the status.
        switch (result.getState()) {
            case "error":
                //刷新失败，取消刷新状态
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setRefreshing(false);
                }
                break;
        }
    }

    private void initRecyclerView() {
        MyExchangeAdapter adapter = new MyExchangeAdapter();
        adapter.setOnItemClickListener(this);
        // Listeners and the adapter are attached before setRefreshing below, which starts the
        // first load.
        refreshRecyclerView = (RefreshRecyclerView) findView(R.id.refresh_recycler_view);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);
        //1.请求数据，并更新刷新状态
        refreshRecyclerView.setRefreshing();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checkListItem guards the position before the record is read for its exchange id.
        if (refreshRecyclerView.checkListItem(position)) {
            ARouter.getInstance().build("/goods/order_details").withString("order_id",refreshRecyclerView.getItem(position).getExchange_id()).navigation();
        }
    }

    @Override
    public void onLoadMore(int pageToLoad) {
        //2.上拉加载
        loadData(pageToLoad);
    }

    @Override
    public void onRefresh() {
        //2.下拉刷新
        loadData(1);
    }

    @Override
    public void onRetry() {
        //重新请求数据，并更新刷新状态
        refreshRecyclerView.setRefreshing();
    }
}
