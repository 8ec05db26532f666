/*
 * Drives the game home screen: a tab strip over a pager with one RoomListFragment per room type
 * from the server, plus shortcut buttons for offline play, search, quick join, room creation,
 * diamonds, the mall, VIP and followed players. Room types arrive through RoomTypeListViewModel's
 * LiveData, which fills roomTypes and then builds the pager; currentPage follows the selected tab
 * and is read when creating a room or refreshing. Joining runs permission request, then
 * JoinRoomViewModel, then Online2Activity. A password error reported to handleResult reopens the
 * join through the password popup, reusing the remembered room id. Creating a room first offers to
 * quit any room the user is already in, then checks login and the prohibition flag.
 */
package com.garlelio.zxpa.module_game.index;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.garlelio.zxpa.common_mvm.quit_room.QuitRoomViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.cache.DataCacheManager;
import com.garlelio.zxpa.lib_common.util.AccountGate;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.ad_task.DiamondTaskActivity;
import com.garlelio.zxpa.module_game.create_room.CreateRoomActivity;
import com.garlelio.zxpa.module_game.create_room.join.JoinRoomViewModel;
import com.garlelio.zxpa.module_game.create_room.room_type_list.RoomTypeListViewModel;
import com.garlelio.zxpa.module_game.databinding.AbstractGameHomeBinding;
import com.garlelio.zxpa.module_game.fp_game.FollowPlayerGameActivity;
import com.garlelio.zxpa.module_game.fp_game.FollowPlayerGameViewModel;
import com.garlelio.zxpa.module_game.offline.OfflineGameActivity;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.search.SearchRoomActivity;
import com.garlelio.zxpa.module_game.view.PasswordPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 游戏界面
 **/

public class GameIndexFragment extends BaseViewModelToolbarFragment<FollowPlayerGameViewModel, AbstractGameHomeBinding> {
    /**
     * Index of the selected tab; it also indexes roomTypes and pages, so all three must stay in
     * the same order.
     */
    private int currentPage = 0;
    private Disposable permissionDisposable;

    private QuitRoomViewModel quitRoomViewModel;
    private List<RoomTypeListBean.DataBean.ListBean> roomTypes;
    private List<RoomListFragment> pages;
    private PasswordPopup passwordDialog;
    /**
     * Room id of the most recent joinRoom call, read later by the password popup so a retry
     * targets the same room.
     */
    private String pendingRoomId;
    private RoomTypeListViewModel roomTypeListViewModel;
    private JoinRoomViewModel joinRoomViewModel;

    private void setupViewPager() {
        // Pages and titles both come from roomTypes in list order, so tab i shows the name of the
        // type whose id built page i.
        GamePagerAdapter adapter = new GamePagerAdapter(getChildFragmentManager(), getPages(), getRoomTypeNames());
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so every room list stays alive instead of being
        // recreated when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(getPages().size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reselecting the current tab changes nothing, so the sizes are left alone.
                if (currentPage == i) return;
                binding.tabLayout.getTitleView(i).setTextSize(17f);
                // The old tab is shrunk before currentPage is overwritten, because currentPage is
                // what identifies the old tab. For example, moving from tab 0 to tab 2 sets tab 2
                // to 17 and tab 0 to 15, then stores 2.
                binding.tabLayout.getTitleView(currentPage).setTextSize(15f);
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
        // The page listener only fires on changes, so the tab that is selected at startup is
        // enlarged here by hand.
        binding.tabLayout.getTitleView(currentPage).setTextSize(17f);
    }

    /**
     * 调整布局大小，适配不同尺寸屏幕
     **/
    private void adjustLayoutSizes() {
        //调整线下游戏按钮大小
        ViewGroup.LayoutParams offlineParam = binding.offlineIcon.getLayoutParams();
        // The height scales with screen width after a 24dp margin. For example, a 1080px-wide
        // screen at density 3 gives (1080 - 72) * 252 / 1065 = 238px, using integer division.
        offlineParam.height = (DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 24f)) * 252 / 1065;
        binding.offlineIcon.setLayoutParams(offlineParam);

        //调整房间布局大小
        ViewGroup.LayoutParams pagerParam = binding.viewPager.getLayoutParams();
        // The pager fills the screen height minus 125dp. For example, 1920px at density 3 gives
        // 1920 - 375 = 1545px.
        pagerParam.height = DensityUtils.getScreenHeight(activity) - DensityUtils.dp2px(activity, 125f);
        binding.viewPager.setLayoutParams(pagerParam);
    }

    private void showPasswordDialog() {
        // The popup is built once and reused; its listener reads pendingRoomId when the user
        // confirms, not when the popup is created.
        if (passwordDialog == null)
            passwordDialog = new PasswordPopup(activity, new PasswordPopup.OnPasswordConfirmListener() {
                @Override
                public void onPasswordConfirmed(String str) {
                    requestPermissionThenJoin(pendingRoomId, str);
                }
            });
        passwordDialog.showPopupWindow();
    }

    /**
     * 创建房间
     **/
    private void createRoom() {
        // An empty token sends the user to the login route instead of creating a room.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            ARouter.getInstance().build("/login/index").navigation();
        } else {
            // A stored prohibition value of 1 blocks creation and shows the stored reason; any
            // other value, or none (default 0), lets creation go on.
            if (KvStoreManager.getInstance().getInt("prohibition", 0) == 1) {
                String reason = KvStoreManager.getInstance().getString("prohibition_reason");
                ProhibitionTipManager.getInstance().withMessage(reason).show(getFragmentManager());
            } else {
                // Uses the id of the room type on the selected tab, or an empty id when the room
                // types have not loaded yet.
                String roomTypeID = roomTypes == null ? "" : roomTypes.get(currentPage).getId();
                CreateRoomActivity.start(activity, "create", "", roomTypeID);
            }
        }
    }

    public static GameIndexFragment newInstance() {
        return new GameIndexFragment();
    }

    /**
     * 创建房间
     **/
    private void onCreateRoomClick() {
        // A non-idle PermissionManager means the user is already in a room. Confirming quits that
        // room, and quitRoom's observer then calls createRoom.
        if (!PermissionManager.getInstance().isIdle()) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("当前在游戏房间中，是否退出房间创建新的游戏房间？");
            confirmDialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    quitRoom(PermissionManager.getInstance().getRoomInfo().getRoomId());
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show(getFragmentManager());
        } else {
            createRoom();
        }
    }

    /**
     * 获取房间的pages
     */
    private List<RoomListFragment> getPages() {
        // Pages are built only on the first call. Later calls, including ones after a new room
        // type list arrives, return the same list. If it is called before roomTypes is set, the
        // list stays empty.
        if (pages == null) {
            pages = new ArrayList<>();
            if (roomTypes != null) {
                for (RoomTypeListBean.DataBean.ListBean room : roomTypes) {
                    pages.add(RoomListFragment.newInstance(room.getId()));
                }
            }
        }
        return pages;
    }

    /**
     * 获取房间类型
     */
    private void loadRoomTypes() {
        // The view model and its observer are set up only once, but a load is requested on every
        // call. Each non-null result replaces roomTypes and rebuilds the pager adapter.
        if (roomTypeListViewModel == null) {
            roomTypeListViewModel = getViewModel(RoomTypeListViewModel.class);
            roomTypeListViewModel.getLiveData().observe(this, new Observer<RoomTypeListBean.DataBean>() {
                @Override
                public void onChanged(@Nullable RoomTypeListBean.DataBean dataBean) {
                    if (dataBean != null) {
                        roomTypes = dataBean.getList();
                        setupViewPager();
                    }
                }
            });
        }
        roomTypeListViewModel.loadRoomTypes(1);
    }

    /**
     * Unlike getPages, the names are rebuilt from the current roomTypes on every call.
     */
    private List<String> getRoomTypeNames() {
        List<String> names = new ArrayList<>();
        if (roomTypes != null) {
            for (RoomTypeListBean.DataBean.ListBean room : roomTypes) {
                names.add(room.getName());
            }
        }
        return names;
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initData() {
        // The diamond views are shown only when AccountGate allows it; otherwise they keep their
        // layout visibility.
        if (AccountGate.isAllowed()) {
            binding.diamondText.setVisibility(View.VISIBLE);
            binding.diamondIcon.setVisibility(View.VISIBLE);
            binding.diamondHotIcon.setVisibility(View.VISIBLE);
        }
        // The refresh state is set before the room type request is sent.
        onRefreshState();
        loadRoomTypes();//加载房间类型
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any permission request still pending, so its callback cannot start a join after the
        // fragment is destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        // Pairs with the register call in wrapContentView.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initView2() {
        super.initView2();
        binding.offlineIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(OfflineGameActivity.class);
            }
        });
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SearchRoomActivity.class);
            }
        });
        binding.quickJoinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quick join sends an empty room id and an empty password through the same
                // permission and join path.
                requestPermissionThenJoin("", "");
            }
        });
        binding.createRoomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCreateRoomClick();//创建房间
            }
        });

        //星钻
        binding.diamondIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(DiamondTaskActivity.class);//星星任务
            }
        });
        binding.diamondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(DiamondTaskActivity.class);//星星任务
            }
        });

        //商城
        binding.mallIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goods/shopping_mall")
                        .withString("shopping_mall_type", "common")
                        .navigation();
            }
        });
        binding.mallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goods/shopping_mall")
                        .withString("shopping_mall_type", "common")
                        .navigation();
            }
        });

        //vip开通
        binding.vipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/person/open_vip").navigation();
            }
        });
        binding.vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/person/open_vip").navigation();
            }
        });

        //好友在线
        binding.friendOnlineIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, FollowPlayerGameActivity.class));
            }
        });
        binding.friendOnlineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, FollowPlayerGameActivity.class));
            }
        });
    }

    /**
     * Called through MyRxbus2 for events tagged 1020. It returns early until room types have
     * loaded, and then reloads only the page on the selected tab.
     */
    @Subscribe(eventTag = 1020)
    public void refreshGameIndex() {
        if (roomTypes == null) return;
        getPages().get(currentPage).refresh();
    }

    @Override
    protected FollowPlayerGameViewModel createViewModel() {
        return getViewModel(FollowPlayerGameViewModel.class);
    }

    /**
     * 快速加入
     */
    private void joinRoom(String roomId, String roomPassword) {
        // Stored before the request so that a later password error can retry the same room through
        // showPasswordDialog.
        pendingRoomId = roomId;
        if (joinRoomViewModel == null) {
            joinRoomViewModel = getViewModel(JoinRoomViewModel.class);
            // Observer is registered once. Each result ends the state set by onRefreshState below,
            // and a non-null result opens the online room using the id the server returns.
            joinRoomViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {
                    onEmptyState();
                    if (dataBean == null) return;
                    Online2Activity.launch(activity, dataBean.getRoom_id());
                }
            });
        }
        // Set before the request; the observer above or the password-error branch of handleResult
        // sets the state back.
        onRefreshState();
        joinRoomViewModel.joinRoom(roomId, roomPassword);
    }

    @Override
    protected View wrapContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.wrapContentView(rootView, inflater, container, savedInstanceState);
        // Registers for bus events such as refreshGameIndex; onDestroy unregisters.
        MyRxbus2.getInstance().register(this);
        // Runs after super has set up the views, since it resizes binding.offlineIcon and
        // binding.viewPager.
        adjustLayoutSizes();
        return this.rootView;
    }

    /**
     * 退出房间
     **/
    private void quitRoom(String roomId) {
        // Observer is registered once. Any quit result clears the room permission and cached data
        // and then goes on to createRoom.
        if (quitRoomViewModel == null) {
            quitRoomViewModel = getViewModel(QuitRoomViewModel.class);
            quitRoomViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    PermissionManager.getInstance().clear();
                    DataCacheManager.getInstance().clear();
                    createRoom();//创建房间回掉
                }
            });
        }
        //退出房间
        quitRoomViewModel.hasPermission(roomId);
    }

    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        switch (result.getState()) {
            // A wrong or missing room password clears the loading state and asks for a password.
            // Confirming the popup calls requestPermissionThenJoin again with pendingRoomId.
            case "JoinRoomPwError":
                onEmptyState();
                showPasswordDialog();
                break;
        }
    }

    private void requestPermissionThenJoin(final String roomId, final String password) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when both audio permissions are
        // granted. The subscription is kept so onDestroy can dispose it, and a new request
        // replaces the stored one.
        permissionDisposable = rxPermissions
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            joinRoom(roomId, password);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }

                    }
                });
    }
}
