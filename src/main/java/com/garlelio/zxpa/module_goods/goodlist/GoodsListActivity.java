/*
 * Shows one product list, chosen by the "type" intent extra ("special_area", "ordinary" or
 * "goods"), as a paged two-column grid and opens the detail screen when an item is tapped.
 * initView builds the RefreshRecyclerView and registers this activity for refresh, load-more,
 * retry and item clicks. loadData reads the type, sets the toolbar title and starts a refresh.
 * Refresh, load-more and retry all end in loadPage, which asks the view model for a page of that
 * type. The LiveData observer then passes the sub-list that matches listType to the grid. listType
 * is shared by loadData, the observer and loadPage, so it must be set before any page is
 * requested.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridDividerDecoration;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.BaseGoodsListBinding;
import com.garlelio.zxpa.module_goods.details.PhotoFrameDetailsActivity;

/**
 * desc : 公共列表，可用于普通头像挂件、专区
 */
public class GoodsListActivity extends MyBaseVmActivity<GoodsListViewModel, BaseGoodsListBinding> implements BaseQuickAdapter.OnItemClickListener, RefreshListener, LoadMoreListener, RetryListener {
    private RefreshRecyclerView<GoodsListBean.DataBean.GoodsBean, MallAdapter> recyclerView;
    /**
     * Set in loadData and never null afterwards, because String.valueOf turns a missing extra into
     * the text "null", which matches no case.
     */
    private String listType;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_list;
    }

    @Override
    protected void loadData() {
        if (getIntent() != null) {
            listType = String.valueOf(getIntent().getStringExtra("type"));
            switch (listType) {
                case "special_area":
                    binding.toolbar.setTitle("会员专区");
                    break;
                case "ordinary":
                    binding.toolbar.setTitle("头像挂件");
                    break;
                case "goods":
                    binding.toolbar.setTitle("真香潮品");
                    break;
                default:
                    break;
            }
            // Called only after listType is assigned, because every page request and the result
            // observer depend on it.
            recyclerView.setRefreshing();
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/person/my_exchange").navigation();
            }
        });
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<GoodsListBean.DataBean>() {
            @Override
            public void onChanged(GoodsListBean.DataBean dataBean) {
                // The view model's data carries all three lists; only the one for this screen's
                // type is shown, and an unknown type leaves the grid unchanged.
                switch (listType) {
                    case "special_area":
                        recyclerView.setList(dataBean.getVip());
                        break;
                    case "ordinary":
                        recyclerView.setList(dataBean.getOrdinary());
                        break;
                    case "goods":
                        recyclerView.setList(dataBean.getGoods());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 启动头像挂件列表
     */
    public static void startOrdinaryList(Activity activity) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        // This value must match a case in loadData and in the observer, or the screen shows no
        // title and no items.
        intent.putExtra("type", "ordinary");
        activity.startActivity(intent);
    }

    /**
     * 启动会员专区列表
     */
    public static void startSpecialArea(Activity activity) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("type", "special_area");
        activity.startActivity(intent);
    }

    @Override
    protected GoodsListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GoodsListViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.refresh_recycler_view);
        MallAdapter adapter = new MallAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerViewConfig.RecyclerViewConfigBuilder configBuilder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        // Two columns per row.
        configBuilder.setLayoutManager(new GridLayoutManager(this, 2));
        // Enables the onLoadMore callbacks that pass the next page number to loadPage.
        configBuilder.setLoadMoreEnable(true);
        RecyclerViewConfig config = configBuilder.build();
        // 分割线
        int decorationValue = DensityUtils.dp2px(GoodsListActivity.this, 9);
        // The same 9dp gap, converted to pixels, is used between columns and between rows.
        GridDividerDecoration decoration = new GridDividerDecoration(
                decorationValue, decorationValue,
                0, GridDividerDecoration.Orientation.VERTICAL,
                GridDividerDecoration.Orientation.HORIZONTAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        // The retry view calls onRetry, which restarts loading from the first page through
        // setRefreshing.
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);
        recyclerView.setAdapter(adapter, config);
    }

    @Override
    public void onRetry() {
        recyclerView.setRefreshing();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions that checkListItem rejects, so getItem is only called for valid
        // positions.
        if (!recyclerView.checkListItem(position)) {
            return;
        }
        openPhotoDetail(recyclerView.getItem(position).getId());
    }

    @Override
    public void onLoadMore(int pageNum) {
        loadPage(pageNum);
    }

    @Override
    public void onRefresh() {
        // A refresh always reloads from page 1.
        loadPage(1);
    }

    private void loadPage(int pageNum) {
        // Only the page number and type are passed here; the view model adds the user id and the
        // common parameters.
        getViewModelInstance().requestGoods(pageNum, listType);
    }

    private void openPhotoDetail(String goodsId) {
        // Items without an id do not open the detail screen.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        PhotoFrameDetailsActivity.start(GoodsListActivity.this, goodsId);
    }
}
