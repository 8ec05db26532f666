/*
 * One screen that either creates a room or edits an existing one, chosen by the "type" argument.
 * "info" loads the room's details, hides the people-count buttons and saves through
 * EditRoomInfoViewModel. Any other type loads the room types and creates through
 * CreateRoomViewModel once the audio permissions are granted. Several view models each feed one
 * LiveData observer that fills the form: room name suggestions, the user's VIP status (which
 * decides whether the password field shows), room types and room info. Each observer is registered
 * only once, guarded by a null check on its view model field, so calling a load method again only
 * sends a new request. A successful create opens the online room and finishes the host activity.
 */
package com.garlelio.zxpa.module_game.create_room.create;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.AccountGate;
import com.garlelio.zxpa.lib_common.util.GridDividerDecoration;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.create_room.create.roomname.RoomNameAdapter;
import com.garlelio.zxpa.module_game.create_room.create.roomname.RoomNameViewModel;
import com.garlelio.zxpa.module_game.create_room.edit.EditRoomInfoViewModel;
import com.garlelio.zxpa.module_game.create_room.room_info.RoomInfoViewModel;
import com.garlelio.zxpa.module_game.create_room.room_type_list.RoomTypeListViewModel;
import com.garlelio.zxpa.module_game.databinding.AbstractCreateRoomBinding;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Description 创建房间界面
 */
public class CreateRoomFragment extends BaseViewModelToolbarFragment<CreateRoomViewModel, AbstractCreateRoomBinding> {
    public static final String TAG = CreateRoomFragment.class.getSimpleName();
    /**
     * People count driven by the add and delete buttons, which keep it within 2 to 6. getPeopleNum
     * also writes it back from the displayed text.
     */
    private int maxPeople = 6;
    private MyRecyclerView<GameRoomNameBean.DataBean.ListBean, RoomNameAdapter> roomNameRecycler;
    private String type;
    private String roomId;
    private String roomTypeId;
    private RoomTypeListViewModel roomTypeListViewModel;
    private RoomTypeAdapter roomTypeAdapter;
    private RoomInfoViewModel roomInfoViewModel;
    private EditRoomInfoViewModel editRoomInfoViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Holds the audio permission request subscription so onDestroy can dispose it if it is still
     * live.
     */
    private Disposable subscription;
    private RoomNameViewModel roomNameViewModel;
    private RoomNameAdapter roomNameAdapter;

    /**
     * The arguments are read back in initData; room_type_id is only read there in create mode.
     */
    public static CreateRoomFragment newInstance(String type, String roomId, String roomTypeId) {
        CreateRoomFragment createRoomFragment = new CreateRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("room_id", roomId);
        bundle.putString("room_type_id", roomTypeId);
        createRoomFragment.setArguments(bundle);
        return createRoomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy; 1009 (VIP bought) shows the password field.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected View wrapContentView(View rootView, LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        super.wrapContentView(rootView, layoutInflater, viewGroup, bundle);
        // Switches the host window to resize for the keyboard, so the form shrinks instead of
        // panning.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        roomNameRecycler = findView(R.id.recyclerView);
        binding.roomNameInput.requestFocus();
        // The room type adapter must exist before initData, because the room type observer pushes
        // data straight into roomTypeAdapter.
        setupRoomTypeList();
        return contentView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Room name suggestions and VIP status are requested in both modes; only the room type and
        // room info requests depend on type.
        requestRoomNames();
        observeUserInfo();
        if (getArguments() != null) {
            type = getArguments().getString("type");
            roomId = getArguments().getString("room_id");
        }
        if (TextUtils.equals(type, "info")) {
            observeRoomInfo();
            binding.titleText.setText(getString(R.string.game_room_info));
            binding.addIcon.setVisibility(View.GONE);
            binding.deleteIcon.setVisibility(View.GONE);
        } else {
            // In info mode roomTypeId is never taken from the arguments. It comes from the loaded
            // room info instead.
            roomTypeId = getArguments().getString("room_type_id");
            observeRoomTypes();
            binding.titleText.setText(getString(R.string.game_create_a_room));
        }
    }

    private void observeUserInfo() {
        if (userInfoViewModel == null) {
            userInfoViewModel = getViewModel(UserInfoViewModel.class);
            // is_vip == 1 shows the password input. Any other value shows the VIP tip in its
            // place, subject to AccountGate in setVipVisible.
            userInfoViewModel.getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
                @Override
                public void onChanged(UserInfoBean.DataBean dataBean) {
                    if (dataBean != null) {
                        setVipVisible(dataBean.getIs_vip() == 1);
                    }
                }
            });
        }
        // A new request is sent on every call, while the observer above is attached only once.
        userInfoViewModel.hasPermission(UserSession.getUserId());
    }

    private void setupRoomTypeList() {
        roomTypeAdapter = new RoomTypeAdapter();
        roomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                roomTypeAdapter.select(position);
                // A tap makes this the type sent by both createRoom and editRoomInfo, and shows
                // its description under the list.
                roomTypeId = roomTypeAdapter.getData().get(position).getId();
                binding.typeTipText.setText(roomTypeAdapter.getData().get(position).getDesc());
            }
        });
        binding.roomTypeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.roomTypeList.setAdapter(roomTypeAdapter);
        // Adds 20dp spacing between the horizontal type chips.
        GridDividerDecoration gridDividerDecoration = new GridDividerDecoration(0, DensityUtils.dp2px(activity, 20f), 0, GridDividerDecoration.Orientation.VERTICAL);
        binding.roomTypeList.addItemDecoration(gridDividerDecoration);
    }

    private void observeRoomTypes() {
        if (roomTypeListViewModel == null) {
            roomTypeListViewModel = getViewModel(RoomTypeListViewModel.class);
            roomTypeListViewModel.getLiveData().observe(this, new Observer<RoomTypeListBean.DataBean>() {
                @Override
                public void onChanged(RoomTypeListBean.DataBean dataBean) {
                    // New data replaces the adapter list first. An empty list stops there and
                    // leaves roomTypeId unchanged. Otherwise the item whose id equals roomTypeId
                    // is selected. For example, with ids ["a","b"] and roomTypeId "b", index 1 is
                    // selected and its description shown. If no id matches, including when
                    // roomTypeId is null, the first item is selected and roomTypeId is overwritten
                    // with its id.
                    if (dataBean != null && dataBean.getList() != null) {
                        roomTypeAdapter.setNewData(dataBean.getList());
                        if (dataBean.getList().isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < dataBean.getList().size(); i++) {
                            if (TextUtils.equals(dataBean.getList().get(i).getId(), roomTypeId)) {
                                roomTypeAdapter.select(i);
                                binding.typeTipText.setText(dataBean.getList().get(i).getDesc());
                                return;
                            }
                        }
                        if (!dataBean.getList().isEmpty()) {
                            roomTypeAdapter.select(0);
                            roomTypeId = dataBean.getList().get(0).getId();
                            binding.typeTipText.setText(dataBean.getList().get(0).getDesc());
                        }
                    }
                }
            });
        }
        // A request is sent on every call, including each time room info arrives in info mode.
        roomTypeListViewModel.loadRoomTypes(0);
    }

    private void observeRoomInfo() {
        if (roomInfoViewModel == null) {
            roomInfoViewModel = getViewModel(RoomInfoViewModel.class);
            roomInfoViewModel.getLiveData().observe(this, new Observer<RoomInfoBean.DataBean>() {
                @Override
                public void onChanged(RoomInfoBean.DataBean dataBean) {
                    if (dataBean != null) {
                        // In info mode the type list is only requested after the room info
                        // arrives, so the saved type id is already set when the list is matched
                        // against it.
                        roomTypeId = dataBean.getRoom_type_id();
                        observeRoomTypes();
                        fillRoomInfo(dataBean);
                    }
                }
            });
        }
        // Requests the room's info by roomId; the observer above fills the form when it arrives.
        roomInfoViewModel.hasPermission(roomId);
    }

    /**
     * 拉取房间主题
     */
    private void requestRoomNames() {
        if (roomNameViewModel == null) {
            roomNameViewModel = getViewModel(RoomNameViewModel.class);
            roomNameViewModel.getLiveData().observe(this, new Observer<GameRoomNameBean.DataBean>() {
                @Override
                public void onChanged(@Nullable GameRoomNameBean.DataBean dataBean) {
                    if (dataBean == null) {
                        return;
                    }
                    // A null or empty list leaves the earlier suggestions on screen instead of
                    // clearing them.
                    if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                        showRoomNames(dataBean);
                    }
                }
            });
        }
        // The update button calls this method again to fetch a new batch of suggestions.
        roomNameViewModel.loadRoomNames();
    }

    /**
     * Copies saved room values into the form. apply_mike 1 checks the apply radio, and any other
     * value checks the no-apply radio. An empty saved password leaves the password input
     * unchanged.
     */
    private void fillRoomInfo(RoomInfoBean.DataBean dataBean) {
        binding.roomNameInput.setText(dataBean.getName());
        binding.roomPeopleText.setText(String.valueOf(dataBean.getRoom_max()));
        binding.noticeInput.setText(dataBean.getRoom_rule());
        binding.applyRadio.setChecked(dataBean.getApply_mike() == 1);
        binding.noApplyRadio.setChecked(dataBean.getApply_mike() != 1);
        if (!TextUtils.isEmpty(dataBean.getPassword())) {
            binding.passwordInput.setText(dataBean.getPassword());
        }
    }

    /**
     * When AccountGate is enabled, the password input and the VIP tip are mutually exclusive: a
     * VIP sees the input, anyone else sees the tip. When it is disabled, every password-related
     * view is hidden whatever the VIP state.
     */
    private void setVipVisible(boolean visible) {
        if (AccountGate.isEnabled()) {
            binding.passwordInput.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.vipTipText.setVisibility(visible ? View.GONE : View.VISIBLE);
        } else {
            binding.passwordInput.setVisibility(View.GONE);
            binding.vipTipText.setVisibility(View.GONE);
            binding.passwordText.setVisibility(View.GONE);
            binding.passwordTipText.setVisibility(View.GONE);
        }
    }

    private String getPassword() {
        return binding.passwordInput.getText().toString();
    }

    private String getRule() {
        return binding.noticeInput.getText().toString();
    }

    @Override
    protected void initView2() {
        super.initView2();
        binding.roomNameInput.clearFocus();
        binding.backIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                activity.finish();
            }
        });
        binding.createText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Editing needs no permission. Creating first asks for MODIFY_AUDIO_SETTINGS and
                // RECORD_AUDIO. RxPermissions emits a single boolean that is true only when all
                // requested permissions are granted. Each click stores a new subscription in the
                // field.
                if (TextUtils.equals(type, "info")) {
                    editRoomInfo();
                } else {
                    RxPermissions rxPermissions = new RxPermissions(CreateRoomFragment.this);
                    subscription = rxPermissions.request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {
                                        // 用户已经同意该权限
                                        createRoom();
                                    } else {
                                        ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                                    }
                                }
                            });
                }
            }
        });
        binding.vipTipText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ARouter.getInstance().build("/person/open_vip").navigation();
            }
        });
        binding.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add and delete handlers hold the count within 2 to 6 and show the matching
                // limit toast at either end.
                if (maxPeople == 6) {
                    ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_max_6));
                    return;
                }
                maxPeople = maxPeople + 1;
                binding.roomPeopleText.setText(String.valueOf(maxPeople));
            }
        });
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxPeople == 2) {
                    ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_min_2));
                    return;
                }
                maxPeople = maxPeople - 1;
                binding.roomPeopleText.setText(String.valueOf(maxPeople));
            }
        });
        binding.updateButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                requestRoomNames();
            }
        });
    }

    /**
     * Each arrival builds a new flexbox layout manager and a new adapter and sets them on the
     * recycler. Any earlier name selection is therefore dropped when a new batch is shown.
     */
    private void showRoomNames(GameRoomNameBean.DataBean dataBean) {
        if (dataBean != null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
            builder.setLayoutManager(layoutManager);
            RecyclerViewConfig config = builder.build();
            roomNameAdapter = new RoomNameAdapter();
            roomNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the name text react. The tapped name is marked selected, copied
                    // into the room name input, and the cursor moves to its end.
                    if (view.getId() == R.id.tv_name) {
                        roomNameAdapter.selectPosition(roomNameRecycler, position);
                        binding.roomNameInput.setText(Objects.requireNonNull(roomNameAdapter.getItem(position)).getName());
                        binding.roomNameInput.setSelection(binding.roomNameInput.getText().length());
                    }
                }
            });
            roomNameRecycler.setRvAdapter(roomNameAdapter, config);
            // Load-more is turned off because the whole suggestion list arrives in one response.
            roomNameRecycler.getRvAdapter().setEnableLoadMore(false);
            roomNameRecycler.setList(dataBean.getList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_create_room;
    }

    @Override
    protected CreateRoomViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CreateRoomViewModel.class);
    }

    /**
     * Reparses the displayed count into maxPeople as a side effect, so the add and delete buttons
     * continue from whatever the text shows. Non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private String getPeopleNum() {
        maxPeople = Integer.parseInt(binding.roomPeopleText.getText().toString().trim());
        return binding.roomPeopleText.getText().toString().trim();
    }

    private String getRoomName() {
        return binding.roomNameInput.getText().toString().trim();
    }

    @Override
    protected void initObserver() {
        // A null result is ignored. A room result opens the online room by its id and finishes the
        // activity, so going back does not return to this form.
        getViewModel().getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
            @Override
            public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {
                if (dataBean == null) {
                    return;
                }
                Online2Activity.launch(activity, dataBean.getRoom_id());
                activity.finish();
            }
        });
    }

    /**
     * Checks in order: non-empty name, non-empty count, count within 2 to 6, then a chosen room
     * type. The first failing check shows its toast and stops. For example, a count of "7" shows
     * the max-6 toast and sends nothing. The request carries the trimmed name and parsed count
     * along with the mike flag, rule and password.
     */
    private void createRoom() {
        if (TextUtils.isEmpty(getRoomName())) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.please_input_room_name));
            return;
        }
        if (TextUtils.isEmpty(getPeopleNum())) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.please_input_room_num));
            return;
        }
        try {
            if (Integer.parseInt(getPeopleNum()) <= 1) {
                ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_min_2));
                return;
            } else if (Integer.parseInt(getPeopleNum()) > 6) {
                ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_max_6));
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(roomTypeId)) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_type_no_null));
            return;
        }
        onRefreshState();
        getViewModel().createRoom(roomTypeId, getRoomName(), Integer.parseInt(getPeopleNum()), getApplyMike(), getRule(), getPassword());
    }

    /**
     * Uses the same name, count and range checks as createRoom, but with one generic toast for
     * missing fields and no room type check. The people count is only validated and is not part of
     * the update request.
     */
    private void editRoomInfo() {
        if (TextUtils.isEmpty(getRoomName())) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.please_input_completely));
            return;
        }
        if (TextUtils.isEmpty(getPeopleNum())) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.please_input_completely));
            return;
        }
        try {
            if (Integer.parseInt(getPeopleNum()) <= 1) {
                ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_min_2));
                return;
            } else if (Integer.parseInt(getPeopleNum()) > 6) {
                ToastManager.getInstance().showShort(AppContext.getString(R.string.game_room_people_max_6));
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The observer is attached on the first save only. Any value it receives is treated as
        // success: it shows a toast and finishes the activity.
        if (editRoomInfoViewModel == null) {
            editRoomInfoViewModel = getViewModel(EditRoomInfoViewModel.class);
            editRoomInfoViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    ToastManager.getInstance().showLong("修改成功");
                    activity.finish();
                }
            });
        }
        onRefreshState();
        editRoomInfoViewModel.updateRoomInfo(roomId, roomTypeId, getRoomName(), getApplyMike(), getRule(), getPassword());
    }

    /**
     * Encodes the radio group as 1 for apply and 0 otherwise, the same encoding fillRoomInfo reads
     * from apply_mike.
     */
    private int getApplyMike() {
        return binding.applyRadio.isChecked() ? 1 : 0;
    }

    @Subscribe(eventTag = 1009)
    public void receiveOpenVip() {
        setVipVisible(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the view goes away, only while the fragment is still attached to
        // an activity.
        if (activity != null) {
            ActivityUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in onCreate, then disposes the permission request if it
        // is still pending.
        MyRxbus2.getInstance().unRegister(this);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }
}
