/*
 * Shows the user's VIP payment records in a list that can be refreshed and paged. Pull to refresh
 * and load more both call TradingRecordViewModel.loadPage. The result comes back through the view
 * model's LiveData and replaces the list contents. The first load is started from initData once
 * the adapter, listeners and observer are in place.
 */
package com.garlelio.zxpa.vip.record;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.garlelio.zxpa.common_server.bean.VipRecordBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.PriceUtils;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.RecyclerBinding;

/**
 * 会员交易记录：开通、续费会员的记录
 */
public class TradingRecordActivity extends MyBaseVmActivity<TradingRecordViewModel, RecyclerBinding>
        implements RefreshListener, LoadMoreListener {

    private RefreshRecyclerView<VipRecordBean.DataBean.ListBean, RecordAdapter> recyclerView;

    /**
     * Being static, the adapter holds no reference to the activity; it gets its Context from the
     * base adapter's mContext.
     */
    static class RecordAdapter extends BaseQuickAdapter<VipRecordBean.DataBean.ListBean, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.person_item_trading_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipRecordBean.DataBean.ListBean item) {
            // Time and payment way share one text, separated by a space. The price text is the rmb
            // string followed by PriceUtils.formatPrice of the item's price.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, item.getTime() + " " + item.getPay_way())
                    .setText(R.id.tv_price, mContext.getString(R.string.rmb) + PriceUtils.formatPrice(item.getPrice()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_trading_record;
    }

    @Override
    protected TradingRecordViewModel createViewModel() {
        return ViewModelProviders.of(this).get(TradingRecordViewModel.class);
    }

    @Override
    protected void initData() {
        recyclerView = binding.refreshRecyclerView;
        recyclerView.setAdapter(new RecordAdapter());
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        getViewModelInstance().getLiveData().observe(this, new Observer<VipRecordBean.DataBean>() {
            @Override
            public void onChanged(VipRecordBean.DataBean dataBean) {
                // A null value means no page arrived, so the list keeps what it already shows.
                if (dataBean != null) {
                    recyclerView.setList(dataBean.getList());
                }
            }
        });
        // Called last, so any refresh it starts finds the listeners and the observer already
        // registered.
        recyclerView.setRefreshing();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        getViewModelInstance().loadPage(1);
    }

    @Override
    public void onLoadMore(int pageNum) {
        // pageNum is supplied by RefreshRecyclerView.
        getViewModelInstance().loadPage(pageNum);
    }
}
