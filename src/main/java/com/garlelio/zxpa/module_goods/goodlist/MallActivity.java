/*
 * Mall home screen that loads every category in one request and shows three two-column grids:
 * pendants, goods and VIP items. Each grid is sized to its full content height. Toolbar buttons
 * open exchange records and diamond purchase, and three images open the pendant list, another
 * MallActivity from a different package, and the VIP area. The LiveData observer calls
 * bindGoodsLists, which builds new adapters, connects item taps to the detail screen and sets each
 * RecyclerView's height.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridDividerDecoration;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.GoodsImagesBinding;
import com.garlelio.zxpa.module_goods.details.PhotoFrameDetailsActivity;

import java.util.List;

/**
 * desc : 商城主界面
 */
@Route(path = "/goods/shopping_mall")
public class MallActivity extends MyBaseVmActivity<GoodsListViewModel, GoodsImagesBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_mall;
    }

    @Override
    protected void loadData() {
        // Page 0 with type "all" fetches all three lists together; this screen does no paging.
        getViewModelInstance().requestGoods(0, "all");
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
        binding.toolbar.setOnClickSecondRightListener(new MyToolbar.OnClickSecondRightListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goods/buy_diamond").navigation();
            }
        });
        binding.ivDecorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startOrdinaryList(MallActivity.this);
            }
        });
        binding.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fully qualified name is needed because the target class has the same simple
                // name as this activity.
                openActivity(com.zh.pocket.mall.page.MallActivity.class);
            }
        });
        binding.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsListActivity.startSpecialArea(MallActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<GoodsListBean.DataBean>() {
            @Override
            public void onChanged(GoodsListBean.DataBean dataBean) {
                // A null result is ignored, leaving the grids unchanged.
                if (dataBean == null) {
                    return;
                }
                bindGoodsLists(dataBean);
            }
        });
    }

    @Override
    protected GoodsListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GoodsListViewModel.class);
    }

    private void bindGoodsLists(GoodsListBean.DataBean dataBean) {
        final List<GoodsListBean.DataBean.GoodsBean> ordinary = dataBean.getOrdinary();
        final List<GoodsListBean.DataBean.GoodsBean> goods = dataBean.getGoods();
        final List<GoodsListBean.DataBean.GoodsBean> vip = dataBean.getVip();

        // New adapters are created on every data change and replace the ones already set on the
        // three RecyclerViews.
        final BaseQuickAdapter<GoodsListBean.DataBean.GoodsBean, BaseViewHolder> mallAdapter1 = new MallAdapter();
        mallAdapter1.setNewData(ordinary);
        mallAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes into the same list that was given to this adapter, so each
                // tap maps to the item shown in that cell.
                openPhotoDetail(ordinary.get(position).getId());
            }
        });

        final BaseQuickAdapter<GoodsListBean.DataBean.GoodsBean, BaseViewHolder> mallAdapter2 = new MallAdapter();
        mallAdapter2.setNewData(goods);
        mallAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPhotoDetail(goods.get(position).getId());
            }
        });

        final BaseQuickAdapter<GoodsListBean.DataBean.GoodsBean, BaseViewHolder> mallAdapter3 = new MallAdapter();
        mallAdapter3.setNewData(vip);
        mallAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPhotoDetail(vip.get(position).getId());
            }
        });

        // One 10dp decoration instance is shared by all three grids and spaces both rows and
        // columns.
        final int dividerValue = DensityUtils.dp2px(this, 10);
        final GridDividerDecoration decoration = new GridDividerDecoration(
                dividerValue, dividerValue,
                0, GridDividerDecoration.Orientation.VERTICAL,
                GridDividerDecoration.Orientation.HORIZONTAL);

        binding.rvPendant.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPendant.setAdapter(mallAdapter1);
        binding.rvPendant.addItemDecoration(decoration);
        binding.rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvGoods.setAdapter(mallAdapter2);
        binding.rvGoods.addItemDecoration(decoration);
        binding.rvVip.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvVip.setAdapter(mallAdapter3);
        binding.rvVip.addItemDecoration(decoration);

        final ViewGroup.LayoutParams ordinaryLayoutParams = binding.rvPendant.getLayoutParams();
        // The height is 236dp times the number of rows, where rows = size / 2 rounded up. For
        // example, 5 items give 5/2 + 5%2 = 3 rows, which is 708dp. An empty list gives a height
        // of 0.
        ordinaryLayoutParams.height = DensityUtils.dp2px(this, 236) * (ordinary.size() / 2 + ordinary.size() % 2);
        binding.rvPendant.setLayoutParams(ordinaryLayoutParams);

        final ViewGroup.LayoutParams goodsLayoutParams = binding.rvGoods.getLayoutParams();
        goodsLayoutParams.height = DensityUtils.dp2px(this, 236) * (goods.size() / 2 + goods.size() % 2);
        binding.rvGoods.setLayoutParams(goodsLayoutParams);

        final ViewGroup.LayoutParams vipLayoutParams = binding.rvVip.getLayoutParams();
        vipLayoutParams.height = DensityUtils.dp2px(this, 236) * (vip.size() / 2 + vip.size() % 2);
        binding.rvVip.setLayoutParams(vipLayoutParams);
    }

    private void openPhotoDetail(String goodsId) {
        // Items without an id do not open the detail screen.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        PhotoFrameDetailsActivity.start(this, goodsId);
    }
}
