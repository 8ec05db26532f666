/*
 * Room search screen: the user types a keyword, results appear in a paged two-column grid, and
 * tapping a room joins it. The search button stores the keyword, marks the list for refresh and
 * asks SearchRoomViewModel for page 1. Later pages reuse the stored keyword through the load-more
 * listener, and every result page arrives through the view model's LiveData. Joining first
 * requests audio permissions and then calls JoinRoomViewModel. A successful join opens
 * Online2Activity, while a password error state opens PasswordPopup, whose input restarts the
 * permission-and-join path for the same room.
 */
package com.garlelio.zxpa.module_game.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.SearchBinding;
import com.garlelio.zxpa.module_game.create_room.join.JoinRoomViewModel;
import com.garlelio.zxpa.module_game.create_room.list.RoomListAdapter;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.view.PasswordPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchRoomFragment extends BaseViewModelToolbarFragment<SearchRoomViewModel, SearchBinding> {
    private RoomListAdapter roomListAdapter;
    private MyRecyclerView<RoomListBean.DataBean.ListBean, RoomListAdapter> roomRecyclerView;
    private JoinRoomViewModel joinRoomViewModel;
    private PasswordPopup passwordDialog;
    /**
     * Set on each join attempt so that the password popup, which is created once, retries the room
     * that was tapped last.
     */
    private String roomId;
    /**
     * Kept so that a pending permission request can be disposed in onDestroy.
     */
    private Disposable permissionSubscription;
    /**
     * Captured only when the search button is tapped, so load-more pages keep using that term even
     * if the text box is edited afterwards.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_search_room;
    }

    @Override
    protected View wrapContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.wrapContentView(rootView, inflater, container, savedInstanceState);
        initRecyclerView();
        binding.etSearch.requestFocus();
        return this.rootView;
    }

    private void initRecyclerView() {
        roomRecyclerView = (MyRecyclerView) findView(R.id.recycler_view);
        roomListAdapter = new RoomListAdapter();
        roomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap whose position is outside the held list, for example a tap
                // on the trailing row beyond the data.
                if (roomRecyclerView.getList() != null && roomRecyclerView.getList().size() > position) {
                    String item = roomRecyclerView.getList().get(position).getId();
                    // The first attempt sends an empty password, and a password is asked for only
                    // if the server answers with the password error state.
                    requestPermissionThenJoin(item, "");
                }
            }
        });

        roomRecyclerView.setRetryLoadViewEnable(false);
        roomRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNum) {
                requestSearch(pageNum, keyword);
            }
        });
        roomRecyclerView.setRvAdapter(roomListAdapter);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 2);
        // 最后一项（加载更多）占满整行
        layoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, only the adapter's last position takes the full row. For example,
                // with an item count of 7, positions 0 to 5 fill three rows of two and position 6
                // spans both columns.
                return position == roomListAdapter.getItemCount() - 1 ? 2 : 1;
            }
        });
        roomRecyclerView.setLayoutManager(layoutManager2);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<RoomListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable RoomListBean.DataBean dataBean) {
                if (dataBean != null) {
                    // The count shown is the size of this page's list, not a running total across
                    // pages.
                    binding.tvResultNum.setText(String.format(AppContext.getString(R.string.game_search_result_num), dataBean.getList().size()));
                    // A new search sets the refresh flag, so the flag is reset and the held list
                    // emptied before the new results are set, which drops rooms from an earlier
                    // keyword. Load-more pages skip this clearing.
                    if (roomRecyclerView.getRefresh()) {
                        roomRecyclerView.setRefresh(false);
                        roomRecyclerView.getList().clear();
                    }
                    roomRecyclerView.setList(dataBean.getList());
                }
            }
        });
    }

    @Override
    protected void initView2() {
        super.initView2();

        binding.ivSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A blank box only shows a toast, and no request is made.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    ToastManager.getInstance().showShort(AppContext.getString(R.string.please_input));
                    return;
                }
                // The flag must be set before the request so that the observer clears the old list
                // when page 1 arrives.
                roomRecyclerView.setRefresh(true);
                keyword = binding.etSearch.getText().toString();
                requestSearch(1, binding.etSearch.getText().toString());
                ActivityUtils.hideKeyboard(binding.etSearch);
            }
        });
    }

    @Override
    protected SearchRoomViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchRoomViewModel.class);
    }

    private void requestPermissionThenJoin(final String roomId, final String password) {
        // Every join goes through this method, including retries after a password is entered.
        // RxPermissions emits true only when both audio permissions are granted.
        permissionSubscription = new RxPermissions(SearchRoomFragment.this)
                .request("android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            joinRoom(roomId, password);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    /**
     * The popup and its listener are built once. The listener reads the roomId field when the
     * password is confirmed, not when the popup was created.
     */
    private void showPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = new PasswordPopup(activity, new PasswordPopup.OnPasswordConfirmListener() {
                @Override
                public void onPasswordConfirmed(String password) {
                    SearchRoomFragment.this.requestPermissionThenJoin(roomId, password);
                }
            });
        }
        passwordDialog.showPopupWindow();
    }

    private void joinRoom(String roomId, String password) {
        // Stored for the password retry path in showPasswordDialog.
        this.roomId = roomId;
        // The join observer is registered only once, so repeated joins do not add observers that
        // would each launch the room.
        if (joinRoomViewModel == null) {
            joinRoomViewModel = getViewModel(JoinRoomViewModel.class);
            joinRoomViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {
                    // Ends the state entered through onRefreshState before the request. A null
                    // result ends it without navigating.
                    onEmptyState();
                    if (dataBean == null) return;
                    Online2Activity.launch(activity, dataBean.getRoom_id());
                }
            });
        }
        onRefreshState();
        joinRoomViewModel.joinRoom(roomId, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a permission request still pending when the fragment is destroyed, so its
        // callback cannot call joinRoom afterwards.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
            permissionSubscription = null;
        }
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        switch (result.getState()) {
            // This state ends the pending state and opens the password popup, and confirming the
            // popup repeats the permission request and the join for the stored roomId.
            case "JoinRoomPwError":
                onEmptyState();
                showPasswordDialog();
                break;
        }
    }

    private void requestSearch(int pageNum, String keyword) {
        getViewModel().searchRoom(pageNum, keyword);
    }
}
