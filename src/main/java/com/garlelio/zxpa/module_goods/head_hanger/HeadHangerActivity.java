/*
 * Shows a paged three-column grid of head hangers, keeps one item selected, and mirrors it in the
 * header frame, name and action button. loadData registers on the bus and asks HeadHangerViewModel
 * for page 1; the LiveData observer in initData either resets the list and selects the first item
 * or passes later pages to setList. Tapping an item moves the selection and rebuilds the button.
 * The button wears an owned item through WearViewModel, which then broadcasts the frame url, or
 * opens PhotoFrameDetailsActivity for an item not owned.
 */
package com.garlelio.zxpa.module_goods.head_hanger;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.HeadHangerBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.BaseHeadHangerBinding;
import com.garlelio.zxpa.module_goods.c.GoodsLoadMoreView;
import com.garlelio.zxpa.module_goods.details.PhotoFrameDetailsActivity;
import com.garlelio.zxpa.module_goods.wear.WearViewModel;

import java.util.List;

@Route(path = "/goods/head_hanger")
public class HeadHangerActivity extends MyBaseVmActivity<HeadHangerViewModel, BaseHeadHangerBinding> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Both index into recyclerView.getList(); lastIndex keeps the previous selection so its row
     * can be rebound after a tap, and selectFirstItem resets both to 0.
     */
    private int selectedIndex = 0;
    private int lastIndex = 0;
    private MyRecyclerView<HeadHangerBean.Item, HeadHangerAdapter> recyclerView;
    private HeadHangerAdapter adapter;
    private WearViewModel wearViewModel;
    /**
     * Latest list delivered by the observer; only read by selectFirstItem.
     */
    private List<HeadHangerBean.Item> items;
    /**
     * True means the next delivered page resets the list and selection; selectFirstItem clears it
     * so load-more pages take the setList path, and event 1014 sets it again.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_head_hanger;
    }

    @Override
    protected HeadHangerViewModel createViewModel() {
        return (HeadHangerViewModel) getViewModel(HeadHangerViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadData so the bus stops calling receiveRefresh on a
        // destroyed activity.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with item 0 selected, tapping position 4 gives lastIndex 0 and selectedIndex 4,
        // so item 0 is cleared, item 4 set, and both rows rebound.
        lastIndex = selectedIndex;
        selectedIndex = position;

        // Tapping the selected item clears and then sets the same flag, so it stays selected.
        recyclerView.getList().get(lastIndex).setSelect(false);
        recyclerView.getList().get(selectedIndex).setSelect(true);

        refreshSelectedItems();
        updateWearButton();
    }

    @Override
    protected void loadData() {
        // Registration is what lets the bus deliver the @Subscribe event to receiveRefresh.
        MyRxbus2.getInstance().register(this);

        showLoading();
        getViewModelInstance().loadPage(1);
    }

    @Override
    protected void initListener() {
        ((BaseHeadHangerBinding) binding).toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((BaseHeadHangerBinding) binding).toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Bus event 1014 reloads from page 1 through the reset path of the observer.
     */
    @Subscribe(eventTag = 1014)
    public void receiveRefresh() {
        isRefresh = true;
        getViewModelInstance().loadPage(1);
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<HeadHangerBean.DataBean>() {
            @Override
            public void onChanged(@Nullable HeadHangerBean.DataBean dataBean) {
                if (dataBean != null) {
                    items = dataBean.getList();

                    // 更新头像
                    ((BaseHeadHangerBinding) binding).ivHead.setHead(dataBean.getAvatar_url());

                    // The refresh path clears the adapter first; on an empty list it returns
                    // before selectFirstItem, so isRefresh stays true and the next non-empty page
                    // still resets.
                    if (isRefresh) {
                        ((HeadHangerAdapter) recyclerView.getRvAdapter()).setNewData(null);
                        if (items.isEmpty()) {
                            return;
                        }
                        selectFirstItem();
                        updateWearButton();
                    } else {
                        // Pages after the first refresh are handed to setList without touching the
                        // selection.
                        recyclerView.setList(dataBean.getList());
                    }

                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // recyclerView must be assigned here before the observer can run, since every later step
        // reads its list.
        recyclerView = findViewById(R.id.recycler_view);

        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new HeadHangerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        // Three columns per row.
        builder.setLayoutManager(new GridLayoutManager(context, 3));
        builder.setHasFixedSize(true);
        RecyclerViewConfig config = builder.build();
        recyclerView.setRvAdapter(adapter, config);
        // The page number comes from MyRecyclerView and goes straight to loadPage.
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNum) {
                getViewModelInstance().loadPage(pageNum);
            }
        });
        recyclerView.setLoadStateBottomView(new GoodsLoadMoreView());
    }

    private void wearSelected() {
        // WearViewModel is created on the first wear and the observer is registered only then, so
        // repeated wears add no extra observers.
        if (wearViewModel == null) {
            wearViewModel = (WearViewModel) getViewModel(WearViewModel.class);
            wearViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    // 更新数据源
                    for (int i = 0; i < recyclerView.getList().size(); i++) {
                        recyclerView.getList().get(i).setIs_wear(0);
                    }
                    recyclerView.getList().get(selectedIndex).setIs_wear(1);

                    // 更新wearButton
                    ((BaseHeadHangerBinding) binding).tvWearImmediately.setText(getString(R.string.goods_weared));

                    // 更新头障
                    MyRxbus2.getInstance().send(1008, recyclerView.getList().get(selectedIndex).getPhoto_frame_url());

                }
            });
        }
        // Sends the selected item's id to WearViewModel; the observer above handles the reply.
        wearViewModel.hasPermission(recyclerView.getList().get(selectedIndex).getId());
    }

    /**
     * 刷新选中的item
     */
    private void refreshSelectedItems() {
        // Only the old and new positions are rebound, not the whole grid.
        adapter.setData(lastIndex, recyclerView.getList().get(lastIndex));
        adapter.setData(selectedIndex, recyclerView.getList().get(selectedIndex));
        // 更新头像和名字
        updateHeader(recyclerView.getList().get(selectedIndex).getPhoto_frame_url(),
                recyclerView.getList().get(selectedIndex).getName());
    }

    /**
     * 选择第一个item
     */
    private void selectFirstItem() {
        isRefresh = false;
        selectedIndex = 0;
        lastIndex = 0;
        // Marks index 0 as the only selected item before the list is set, so the adapter draws the
        // selection at once.
        for (int i = 0; i < items.size();  i++) {
            if (i != 0) {
                items.get(i).setSelect(false);
            } else {
                items.get(i).setSelect(true);
            }
        }

        recyclerView.setList(items);

        // 更新头像和名字
        if (selectedIndex < items.size()) {
            updateHeader(items.get(selectedIndex).getPhoto_frame_url(), items.get(selectedIndex).getName());
        }


    }

    /**
     * 刷新wearButton
     */
    private void updateWearButton() {

        // An item counts as owned only when is_have is 1 and as worn only when is_wear is 1; the
        // list must be non-empty with selectedIndex in range.
        boolean owned = recyclerView.getList().get(selectedIndex).getIs_have() == 1;


        // 佩戴中
        final boolean worn = recyclerView.getList().get(selectedIndex).getIs_wear() == 1;

        // Three states: not owned shows the exchange text, owned and worn shows the worn text,
        // owned and not worn shows the wear text.
        if (owned) {
            if (worn) {
                ((BaseHeadHangerBinding) binding).tvWearImmediately.setText(getString(R.string.goods_weared));
            } else {
                ((BaseHeadHangerBinding) binding).tvWearImmediately.setText(getString(R.string.goods_wear_immediately));
            }
        } else {
            ((BaseHeadHangerBinding) binding).tvWearImmediately.setText(getString(R.string.goods_immediately_exchange));
        }

        ((BaseHeadHangerBinding) binding).tvWearImmediately.setOnClickListener(new View.OnClickListener() {
            // The listener keeps owned and worn as they were when updateWearButton ran and is
            // replaced on each call; an owned, worn item does nothing on click.
            @Override
            public void onClick(View v) {
                if (owned) {
                    if(!worn) {
                        wearSelected();
                    }
                } else {
                    PhotoFrameDetailsActivity.start(HeadHangerActivity.this, recyclerView.getList().get(selectedIndex).getId());
                }
            }
        });
    }

    /**
     * 更新头像和头障
     */
    private void updateHeader(String headhangerUrl, String name) {
        ((BaseHeadHangerBinding) binding).ivHead.setHeadHanger(headhangerUrl);
        ((BaseHeadHangerBinding) binding).ivName.setText(name);
    }
}
