/*
 * Lists the pending join requests for one room in a refreshable list and lets the host adopt
 * applicants. The room id comes from the launching intent, and refresh, load-more and retry all
 * request pages through JoinGameApplyViewModel. Tapping a row opens that user's profile. Tapping
 * the adopt button sends the request through AdoptAppleViewModel and marks the row adopted on
 * success. Leaving by the toolbar or the back key posts the number of adoptions on the bus under
 * code 1101.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.ToolbarBinding;

public class JoinGameApplyActivity extends MyBaseVmActivity<JoinGameApplyViewModel, ToolbarBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RefreshListener, LoadMoreListener, RetryListener {
    private RefreshRecyclerView<JoinGameApplyBean.DataBean.ListBean, JoinGameApplyAdapter> recyclerView;
    private AdoptAppleViewModel adoptViewModel;
    private String roomId;
    /**
     * Counts successful adoptions during this visit and is sent on the bus when the screen closes.
     */
    private int adoptedCount = 0;
    /**
     * The row of the last adopt request, which the success observer marks adopted.
     */
    private int adoptPosition;


    public static void start(Activity context, String roomId) {
        Intent starter = new Intent(context, JoinGameApplyActivity.class);
        starter.putExtra("room_id", roomId);
        context.startActivity(starter);
    }

    @Override
    protected JoinGameApplyViewModel createViewModel() {
        return ViewModelProviders.of(this).get(JoinGameApplyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_join_game_apply;
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        recyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recycler_view);
        JoinGameApplyAdapter adapter = new JoinGameApplyAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 1), Color.parseColor("#eeeeee"), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        // With retry enabled, onRetry restarts loading from a refresh.
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish so the count goes out on toolbar exit as well as on the
                // back key.
                MyRxbus2.getInstance().send(1101, adoptedCount);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<JoinGameApplyBean.DataBean>() {
            @Override
            public void onChanged(JoinGameApplyBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        //先从intent中拿数据，拿到后直接去请求数据
        if (getIntent() != null) {
            // roomId has to be set before the first refresh, because every page request sends it.
            roomId = getIntent().getStringExtra("room_id");
        }
        recyclerView.setRefreshing();
    }

    @Override
    public void onRetry() {
        recyclerView.setRefreshing();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyRxbus2.getInstance().send(1101, adoptedCount);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the adopt button inside a row starts an adoption; taps elsewhere go to onItemClick.
        if (view.getId() == R.id.tv_adopt) {
            adoptAt(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (recyclerView.checkListItem(position)) {
            if (!TextUtils.isEmpty(recyclerView.getItem(position).getUser_id())) {
                // Rows with no user id open nothing.
                ARouter.getInstance().build("/person/user_info").withString("user_id", recyclerView.getItem(position).getUser_id()).navigation(this, 10001);
            }
        }
    }

    private void adoptAt(int position) {
        // The adopt view model and its observer are created once, on the first adopt tap, and
        // reused afterwards.
        if (adoptViewModel == null) {
            adoptViewModel = (AdoptAppleViewModel) getViewModel(AdoptAppleViewModel.class);
            adoptViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean data) {
                    //主要是更新当前的状态
                    recyclerView.getAdapter().updateAdoptState(adoptPosition, 1);
                    // Each success callback adds one, so the count matches the replies that
                    // reached live data.
                    adoptedCount++;
                }
            });
        }
        if (recyclerView.checkListItem(position)) {
            if (!TextUtils.isEmpty(recyclerView.getItem(position).getUser_id())) {
                showLoading();
                // Stored before the request so the success observer knows which row to update.
                adoptPosition = position;
                adoptViewModel.adopt(recyclerView.getItem(position).getUser_id(), roomId);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads from page 1.
        loadPage(1);
    }

    @Override
    public void onLoadMore(int pageNum) {
        loadPage(pageNum);
    }

    private void loadPage(int pageNum) {
        getViewModelInstance().loadApplies(roomId, pageNum);
    }


}
