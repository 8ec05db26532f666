/*
 * Shows the signed-in user's diamond transaction records as a paged list and offers a way to buy
 * diamonds. onRefresh asks for page 1, and onLoadMore asks for the requested page. Both go through
 * the view model's loadPage, and the results come back as live data observed in initData, which
 * hands each page's list to setList. handleResult stops the refresh indicator when the state is
 * "error". The activity registers with MyRxbus2 in initView3 and unregisters in onDestroy, so that
 * event tag 1015 can put the list back into refreshing.
 */
package com.garlelio.zxpa.module_goods.diamond.transaction_record;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.ExchangeRecordBinding;

@Route(path = "/goods/transaction_record")
public class TransactionRecordActivity extends MyBaseVmActivity<TransactionRecordViewModel, ExchangeRecordBinding>
        implements LoadMoreListener, RefreshListener, RetryListener {

    private RefreshRecyclerView<TransactionRecordBean.DataBean.ListBean, TransactionRecordAdapter> refreshRecyclerView;

    @Override
    public void onLoadMore(int page) {
        loadPage(page);
    }

    /**
     * This is the single path to the view model for both refresh and load-more, and onRefresh
     * always uses page 1.
     */
    private void loadPage(int page) {
        getViewModelInstance().loadPage(page);
    }

    /**
     * Left empty, so no request is started from here.
     */
    @Override
    protected void loadData() {

    }

    private void initView() {
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        TransactionRecordAdapter adapter = new TransactionRecordAdapter();
        // The spacing is half of 1dp in pixels with integer division, so at 3x density dp2px gives
        // 3 and the spacing becomes 1px.
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 1.0F) / 2, Color.parseColor("#eeeeee"), 3);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(decoration);

        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        // Enabling the retry view is what lets onRetry receive the list's retry callbacks.
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);

        refreshRecyclerView.setRefreshing();

        // This relies on the list's no-data view containing tv_empty; otherwise findViewById
        // returns null and setText throws.
        TextView tvEmpty = refreshRecyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText("当前还没有购买钻石，快去购买吧");
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/goods/buy_diamond")
                        .navigation();
            }
        });
    }

    @Override
    public void onRetry() {
        // A retry puts the list into the same refreshing state used when the screen opens.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_transaction_records;
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<TransactionRecordBean.DataBean>() {
            @Override
            public void onChanged(TransactionRecordBean.DataBean dataBean) {
                // Null data is ignored, and otherwise the page's list is passed to setList.
                if (dataBean != null) {
                    refreshRecyclerView.setList(dataBean.getList());
                }
            }
        });
    }

    @Override
    protected TransactionRecordViewModel createViewModel() {
        return ViewModelProviders.of(this).get(TransactionRecordViewModel.class);
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        // Registration happens before initView, so refreshRecyclerView can still be null when an
        // event arrives; receiveRefreshUserInfo checks for that.
        MyRxbus2.getInstance().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void handleResult(StatusResult status) {
        super.handleResult(status);
        String state = status.getState();
        switch (state) {
            case "error":
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bus event tag 1015 puts the list back into refreshing. The null check covers an event
     * delivered before initView has assigned the view.
     */
    @Subscribe(eventTag = 1015)
    public void receiveRefreshUserInfo() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setRefreshing();
        }
    }
}
