/*
 * Shows the rooms where followed players are playing as a four-column paged list, and joins a room
 * when one is tapped. Refresh and load-more both go through requestPage to
 * FollowPlayerGameViewModel, whose LiveData pushes each loaded page back into the list. A tap
 * first requests audio permissions, then asks JoinRoomViewModel to join with an empty password. A
 * "JoinRoomPwError" result opens a password popup that retries the same room, and a successful
 * join opens Online2Activity. The roomId field links the tap to that retry.
 */
package com.garlelio.zxpa.module_game.fp_game;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridDividerDecoration;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.RefreshListBinding;
import com.garlelio.zxpa.module_game.create_room.join.JoinRoomViewModel;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.view.PasswordPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 关注玩家所在的游戏房间列表
 */
public class FollowPlayerGameActivity extends MyBaseVmActivity<FollowPlayerGameViewModel, RefreshListBinding>
        implements RefreshListener, LoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private RefreshRecyclerView<FollowPlayerGameBean.DataBean.ListBean, FollowPlayerGameAdapter> recyclerView;
    private PasswordPopup passwordDialog;
    /**
     * Room of the most recent join attempt; the password popup reads it when confirmed, so a retry
     * targets that room.
     */
    private String roomId;
    /**
     * Created on the first join, so its observer is registered only once.
     */
    private JoinRoomViewModel joinRoomViewModel;
    /**
     * Latest permission request, kept so onDestroy can dispose it and stop a late answer from
     * starting a join.
     */
    private Disposable permissionSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_fp_game;
    }

    @Override
    protected void initData() {
        // Starts the first page through the list's refresh path; recyclerView must already be set
        // by initView here, or this call fails with a null pointer.
        recyclerView.onRefresh();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate, so the status bar is transparent before the base
        // activity's setup runs.
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initObserver() {
        getViewModelInstance().getLiveData().observe(this, new Observer<FollowPlayerGameBean.DataBean>() {
            @Override
            public void onChanged(FollowPlayerGameBean.DataBean dataBean) {
                // A null page is ignored and leaves the list as it is.
                if (dataBean != null) {
                    recyclerView.setList(dataBean.getList());
                }
            }
        });
    }

    @Override
    protected FollowPlayerGameViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FollowPlayerGameViewModel.class);
    }


    /**
     * Page numbers start at 1: onRefresh asks for page 1, and load-more passes the list's own next
     * page number.
     */
    private void requestPage(int pageNum) {
        getViewModelInstance().loadPage(pageNum);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.refresh_recycler_view);
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        // Four columns; with load-more enabled, the list asks for further pages through
        // onLoadMore.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        builder.setLayoutManager(layoutManager);
        builder.setLoadMoreEnable(true);
        RecyclerViewConfig config = builder.build();

        // A 25dp horizontal gap between cells, converted to pixels for the current screen.
        int space = DensityUtils.dp2px(this, 25.0F);
        GridDividerDecoration decoration = new GridDividerDecoration(space, 0, 0, GridDividerDecoration.Orientation.HORIZONTAL);
        recyclerView.addItemDecoration(decoration);


        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        // Declared as a plain BaseQuickAdapter, so the raw-type casts in the setAdapter call are
        // what let it be passed to the list typed for FollowPlayerGameAdapter.
        BaseQuickAdapter<FollowPlayerGameBean.DataBean.ListBean, BaseViewHolder> adapter = new FollowPlayerGameAdapter();
        adapter.setOnItemClickListener(this);

        ((RefreshRecyclerView) recyclerView).setAdapter((BaseQuickAdapter) adapter, config);
    }

    @Override
    public void onLoadMore(int pageNum) {
        requestPage(pageNum);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        // On "error" the refresh spinner is stopped so the list is not left refreshing. On
        // "JoinRoomPwError" the join's loading indicator is hidden and the password popup opens
        // for roomId.
        switch (result.getState()) {
            case "error":
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                break;
            case "JoinRoomPwError":
                hideLoading();
                showPasswordDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    //输入房间密码弹窗
    private void showPasswordDialog() {
        // The popup is built once and reused. Its listener reads the roomId field at confirm time,
        // so it retries the latest room rather than the one current when the popup was created.
        if (passwordDialog == null) {
            passwordDialog = new PasswordPopup(FollowPlayerGameActivity.this, new PasswordPopup.OnPasswordConfirmListener() {
                @Override
                public void onPasswordConfirmed(String inputPassword) {
                    checkPermissionAndJoin(roomId, inputPassword);
                }
            });
        }
        passwordDialog.showPopupWindow();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions the list rejects are ignored; otherwise the join is first tried with an empty
        // password.
        if (recyclerView.checkListItem(position)) {
            FollowPlayerGameBean.DataBean.ListBean clickItem = recyclerView.getItem(position);
            checkPermissionAndJoin(clickItem.getRoom_id(), "");
        }
    }

    //申请权限，加入房间
    private void checkPermissionAndJoin(final String roomId, final String roomPassword) {

        // RxPermissions emits true only when both audio permissions are granted; a refusal shows a
        // toast and no join happens.
        permissionSubscription = new RxPermissions(this).request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            joinRoom(roomId, roomPassword);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }


    private void joinRoom(String roomId, String password) {
        // Saved before the request, so a password error can retry this room.
        this.roomId = roomId;
        // The observer attaches only on the first join; later joins reuse it, so one result never
        // launches the room twice.
        if (joinRoomViewModel == null) {
            joinRoomViewModel = getViewModel(JoinRoomViewModel.class);
            joinRoomViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {
                    // The loading indicator shown before the request is hidden on every result. A
                    // null result stops there; otherwise the room screen opens with the room id
                    // the server returned.
                    hideLoading();
                    if (dataBean == null) return;
                    Online2Activity.launch(FollowPlayerGameActivity.this, dataBean.getRoom_id());
                }
            });
        }
        showLoading();
        joinRoomViewModel.joinRoom(roomId, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a permission answer that arrives after destruction from calling
        // joinRoom.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
            permissionSubscription = null;
        }
    }
}
