/*
 * Shows one room type's rooms in a two-column refreshable grid and turns a tap on a room into a
 * join. Refresh loads page 1 and load-more loads later pages through RoomListViewModel, whose live
 * data fills the list. A tap first checks the room the user is already in, then login, the ban
 * flag and the audio permissions. Only then does JoinRoomViewModel join, opening the room activity
 * on success. A wrong-password status opens a password popup, which retries the same room through
 * the permission step with the typed password.
 */
package com.garlelio.zxpa.module_game.index;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.common_ui.permission.RoomInfo;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshListener;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.create_room.join.JoinRoomViewModel;
import com.garlelio.zxpa.module_game.create_room.list.RoomListViewModel;
import com.garlelio.zxpa.module_game.databinding.AbstractRefreshListBinding;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.view.PasswordPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RoomListFragment extends BaseViewModelToolbarFragment<RoomListViewModel, AbstractRefreshListBinding> implements RefreshListener, LoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private RefreshRecyclerView<RoomListBean.DataBean.ListBean, OnlineAdapter> refreshRecyclerView;
    private OnlineAdapter adapter;
    /**
     * Read from the fragment arguments in initData and sent with every page request. It stays null
     * when no arguments were set.
     */
    private String roomTypeId;
    private JoinRoomViewModel joinRoomViewModel;
    private PasswordPopup passwordDialog;
    /**
     * The room from the last join request, kept so the password popup can retry that same room.
     */
    private String pendingRoomId;
    /**
     * Holds only the most recent permission request, so it can be disposed in onDestroy.
     */
    private Disposable permissionDisposable;

    /**
     * The room type goes into the arguments bundle under "room_type_id", which is where initData
     * reads it back.
     */
    public static RoomListFragment newInstance(String roomTypeId) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_type_id", roomTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_item_game_vp;
    }

    @Override
    protected RoomListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RoomListViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus registration lasts the whole
        // fragment lifecycle.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            roomTypeId = getArguments().getString("room_type_id");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Starts a refresh as soon as the views exist. refresh() uses the same call.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    protected View wrapContentView(View child, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.wrapContentView(child, inflater, container, savedInstanceState);
        // initRecyclerView reads rootView, so it runs after the base class has built the content
        // view.
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        refreshRecyclerView = (RefreshRecyclerView<RoomListBean.DataBean.ListBean, OnlineAdapter>) rootView.findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        adapter = new OnlineAdapter();
        adapter.setOnItemClickListener(this);
        refreshRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 2);
        layoutManage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two columns, header rows and the last adapter position take the full width
                // and every other row takes one column. With one header and itemCount 6, position
                // 0 spans 2, positions 1 to 4 span 1 each, and position 5 spans 2.
                if (isHeaderPosition(position)) {
                    return 2;
                }
                return position == refreshRecyclerView.getAdapter().getItemCount() - 1 ? 2 : 1;
            }
        });
        refreshRecyclerView.getRecyclerView().setLayoutManager(layoutManage);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<RoomListBean.DataBean>() {
            @Override
            public void onChanged(RoomListBean.DataBean data) {
                // A null result leaves the current list as it is.
                if (data != null) {
                    refreshRecyclerView.setList(data.getList());
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        Log.e("======", "onRefresh");
        // A pull-to-refresh always starts again from page 1. onLoadMore uses the page number
        // supplied by the list widget.
        requestRooms(1);
    }

    @Override
    public void onLoadMore(int pageNum) {
        requestRooms(pageNum);
    }

    @Override
    protected void onErrorMessage(String message) {
        super.onErrorMessage(message);
        // An error can arrive when the list view is not built or is already gone, so the refresh
        // indicator is only reset when both exist.
        if (refreshRecyclerView == null || refreshRecyclerView.getRecyclerView() == null) {
            return;
        }
        refreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When the permission manager is idle, the full join checks run. Otherwise the clicked
        // room is compared with the room already held. A different room needs confirmation first.
        // The same room, or a held room with no id, is reopened directly after clearing, without
        // the login, ban or permission checks.
        if (PermissionManager.getInstance().isIdle()) {
            checkAndJoinAt(position);
        } else {
            RoomInfo roomInfo = PermissionManager.getInstance().getRoomInfo();
            String roomId = refreshRecyclerView.getItem(position).getId();
            if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomId()) && !TextUtils.equals(roomId, roomInfo.getRoomId())) {
                ConfirmDialog dialog = ConfirmDialog.newInstance("\u5f53\u524d\u5728\u6e38\u620f\u623f\u95f4\u4e2d\uff0c\u662f\u5426\u9000\u51fa\u623f\u95f4\u52a0\u5165\u65b0\u7684\u6e38\u620f\u623f\u95f4\uff1f");
                dialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming clears the held room before the checks run, so the new join
                        // starts from the idle state.
                        dialog.dismiss();
                        PermissionManager.getInstance().clear();
                        checkAndJoinAt(position);
                    }
                });
                dialog.show(getFragmentManager());
            } else {
                PermissionManager.getInstance().clear();
                Online2Activity.launchRoom(activity, roomId, false);
            }
        }
    }

    public void refresh() {
        refreshRecyclerView.setRefreshing();
    }

    private void checkAndJoinAt(int position) {
        // The checks run in this order: login, then ban flag, then a valid list position. Each
        // failed check stops the join.
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        // Only a stored value of 1 blocks. A missing key reads as 0 and lets the join go on.
        if (KvStoreManager.getInstance().getInt("prohibition", 0) == 1) {
            String reason = KvStoreManager.getInstance().getString("prohibition_reason");
            ProhibitionTipManager.getInstance().withMessage(reason).show(getFragmentManager());
            return;
        }
        if (refreshRecyclerView.checkListItem(position)) {
            // The first attempt always sends an empty password. A password error then comes back
            // through onStatusChanged, which asks for one.
            checkPermissionAndJoin(refreshRecyclerView.getItem(position).getId(),"");
        }
    }

    private boolean isHeaderPosition(int position) {
        return position >= 0 && position < adapter.getHeaderLayoutCount();
    }


    private void requestRooms(int pageNum) {
        getViewModel().loadRoomList(roomTypeId, pageNum);
    }

    private void checkPermissionAndJoin(String roomId, String password) {
        // RxPermissions emits true only when both permissions are granted. Each call replaces the
        // stored disposable with the new one.
        permissionDisposable = new RxPermissions(this)
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            joinRoom(roomId,password);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    private void joinRoom(String roomId, String password) {
        pendingRoomId = roomId;
        // The join view model and its observer are set up once, on the first join. Later joins
        // reuse them, so only one observer is ever attached.
        if (joinRoomViewModel == null) {
            joinRoomViewModel = (JoinRoomViewModel) getViewModel(JoinRoomViewModel.class);
            joinRoomViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean data) {
                    // Leaves the state set by onRefreshState, whether or not data came back.
                    onEmptyState();
                    if (data == null) {
                        return;
                    }
                    // Opens the room id returned by the server rather than pendingRoomId.
                    Online2Activity.launch(RoomListFragment.this.activity,data.getRoom_id());
                }
            });
        }
        // Set before the request, so the matching onEmptyState call in the observer or in
        // onStatusChanged ends it.
        onRefreshState();
        joinRoomViewModel.joinRoom(roomId,password);

    }

    private void showPasswordDialog() {
        // The popup is built once. Its listener reads pendingRoomId when the user confirms, so it
        // always retries the latest room.
        if (passwordDialog == null) {
            passwordDialog = new PasswordPopup(activity, new PasswordPopup.OnPasswordConfirmListener() {
                @Override
                public void onPasswordConfirmed(String password) {
                    checkPermissionAndJoin(pendingRoomId, password);
                }
            });
        }
        passwordDialog.showPopupWindow();
    }

    @Override
    protected void onStatusChanged(StatusResult state) {
        super.onStatusChanged(state);
        // 房间密码错误时重新弹出密码输入框
        char shouldCompleteRefresh = 65535;
        // The hash only narrows the match, and the equals check confirms the exact state string.
        // Every other state leaves the marker at 65535, and nothing happens beyond the base
        // handling.
        switch(state.getState().hashCode()) {
            case -2091614404:
                if (state.getState().equals("JoinRoomPwError")) {
                    shouldCompleteRefresh = 0;
                }
                break;
        }

        switch(shouldCompleteRefresh) {
            case 0:
                onEmptyState();
                showPasswordDialog();
            default:
        }
    }
}
