/*
 * Dialog, shown at the bottom of the screen, for sending a gift to another player in a room. On
 * creation it reads the room from its arguments, lists the other players and asks the gift-info
 * view model to load balances and gift lists through getSimOperator. Each load result builds one
 * GiftPagerController for the reward list and one for the diss list, and both share a single
 * indicator view. Tapping a player, a gift or a quantity updates the selection fields, and the
 * confirm button sends them through a RewardGiftViewModel that is created on first use. The bus
 * registration made in onViewCreated is removed in onDismiss, and a refresh event from the bus
 * reloads the gift info.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.common_server.bean.RewardGiftBean;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.NumberKeyboardDialog;
import com.garlelio.zxpa.lib_common.base.BaseDialogFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.online.gift_info.GiftInfoViewModel;
import com.garlelio.zxpa.module_game.online.reward_gift.RewardGiftViewModel;

import java.util.ArrayList;
import java.util.List;

public class GiftDialogFragment extends BaseDialogFragment<GiftInfoViewModel> {

    private TextView diamondNumText;
    private TextView beanNumText;
    /**
     * Room read from the "room_info" argument; its id goes with each gift sent, and its players
     * fill the player list.
     */
    private RoomInfoBean.DataBean roomInfo;
    private PlayerAdapter playerAdapter;
    /**
     * Filled together with userIds, skipping the current user, so index i in both lists and in the
     * player adapter refers to the same player.
     */
    private List<String> avatarUrls;
    private List<String> userIds;
    /**
     * Recipient id, set by selectPlayer from userIds and passed to giveGift as is.
     */
    private String selectedUserId;
    /**
     * Latest gift-info result, null until the first load arrives; the click handlers and tip
     * methods check it before use.
     */
    private GiftInfoBean.DataBean giftInfo;
    private TextView tipText;
    private GiftPagerController rewardPagerController;
    private GiftPagerController dissPagerController;
    private TextView rewardGiftTab;
    private TextView dissGiftTab;
    private View rewardGiftView;
    private View dissGiftView;
    /**
     * Chooses which preset quantity list the picker offers and which controller redraws the
     * indicator after a load.
     */
    private boolean showReward = true;
    public ViewPager2 rewardViewPager;
    public ViewPager2 dissViewPager;
    private TextView giftNumText;
    private TextView needBeanNumText;
    /**
     * Gift last tapped in either pager: bean_num is its unit price and type picks the price icon.
     * While it is null, sending and quantity changes do nothing.
     */
    private GiftInfoBean.DataBean.GiftBean selectedGift;
    private ImageView priceTypeIcon;
    /**
     * Created on the first send, so its observer is registered only once.
     */
    private RewardGiftViewModel rewardGiftViewModel;
    /**
     * One indicator shared by both pagers.
     */
    private IndicatorView indicatorView;

    // 构造器默认参数
    {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setMargin(0);
    }

    /**
     * The room is stored as a Serializable argument so it comes back with the fragment;
     * onViewCreated stops early when there are no arguments.
     */
    public static GiftDialogFragment newInstance(RoomInfoBean.DataBean roomInfo) {
        GiftDialogFragment dialog = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("room_info", roomInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_send_gift_2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Balances the register call in onViewCreated, so a dismissed dialog stops receiving bus
        // events.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void setupViews() {
        // Each new value replaces giftInfo and rebuilds both pager controllers; the fragment is
        // the lifecycle owner of this observer.
        getViewModel().getLiveData().observe(this, new Observer<GiftInfoBean.DataBean>() {
            @Override
            public void onChanged(@Nullable GiftInfoBean.DataBean dataBean) {
                giftInfo = dataBean;
                bindGiftInfo();
            }
        });
    }

    /**
     * Bus handler for the tagged refresh event: it repeats the gift-info load, and the observer
     * above then rebinds balances and pagers.
     */
    @Subscribe(eventTag = 1015)
    public void receiveRefreshDiamond() {
        getViewModel().getSimOperator();
    }

    /**
     * Each call builds fresh controllers, and each one sets a new adapter on its pager.
     */
    private void bindGiftInfo() {
        if (giftInfo == null) {
            return;
        }
        diamondNumText.setText(String.valueOf(giftInfo.getMy_diamond()));
        beanNumText.setText(String.valueOf(giftInfo.getMy_bean()));
        // 打赏礼物
        rewardPagerController = new GiftPagerController(getContext(), rewardViewPager, indicatorView, giftInfo.getReward_gift(), new GiftPagerAdapter.OnGiftSelectedListener() {
            @Override
            public void onGiftSelected(GiftInfoBean.DataBean.GiftBean giftBean) {
                selectGift(giftBean);
            }
        });
        // Both controllers share indicatorView, so after construction only the controller for the
        // shown tab redraws it.
        dissPagerController = new GiftPagerController(getContext(), dissViewPager, indicatorView, giftInfo.getDiss_gift(), new GiftPagerAdapter.OnGiftSelectedListener() {
            @Override
            public void onGiftSelected(GiftInfoBean.DataBean.GiftBean giftBean) {
                selectGift(giftBean);
            }
        });

        (showReward ? rewardPagerController : dissPagerController).refreshIndicator();
    }

    /**
     * Caches the dialog's views and wires the tab, quantity and confirm clicks. It runs before the
     * first load is requested because bindGiftInfo writes to these views.
     */
    private void bindViews(ViewHolder holder) {
        diamondNumText = (TextView) holder.getView(R.id.tv_diamond_num);
        beanNumText = (TextView) holder.getView(R.id.tv_bean_num);
        tipText = (TextView) holder.getView(R.id.tv_tip);
        rewardGiftTab = (TextView) holder.getView(R.id.tv_reward_gift);
        dissGiftTab = (TextView) holder.getView(R.id.tv_diss_gift);
        giftNumText = (TextView) holder.getView(R.id.tv_gift_num);
        needBeanNumText = (TextView) holder.getView(R.id.tv_need_bean_num);
        priceTypeIcon = (ImageView) holder.getView(R.id.iv_price_type);
        rewardGiftView = holder.getView(R.id.v_reward_gift);
        dissGiftView = holder.getView(R.id.v_diss_gift);
        indicatorView = (IndicatorView) holder.getView(R.id.indicator_view);
        ConstraintLayout selectLayout = (ConstraintLayout) holder.getView(R.id.cl_select);

        rewardGiftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(true);
            }
        });
        dissGiftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(false);
            }
        });
        // Opens the quantity popup with the preset list of the shown tab; nothing opens until gift
        // info and that list are present.
        holder.getView(R.id.cl_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftInfo == null) {
                    return;
                }
                if ((showReward ? giftInfo.getBean_list_reward() : giftInfo.getBean_list_diss()) == null) {
                    return;
                }
                GiftNumDialog dialog = new GiftNumDialog(getContext(), showReward ? giftInfo.getBean_list_reward() : giftInfo.getBean_list_diss());
                // Offsets are given in dp and converted to pixels for the current screen density.
                dialog.setOffsetX(-DensityUtils.dp2px(getContext(), 120));
                dialog.setOffsetY(DensityUtils.dp2px(getContext(), 80));
                dialog.showPopupWindow(beanNumText);
                dialog.setOnNumSelectedListener(new GiftNumDialog.OnNumSelectedListener() {
                    @Override
                    public void onNumSelected(int num) {
                        if (selectedGift != null) {
                            // Total is unit price times quantity, e.g. a bean_num of "5" with 10
                            // chosen shows 50. With no gift selected, the choice is dropped and
                            // the count text keeps its old value.
                            int needBean = Integer.parseInt(selectedGift.getBean_num()) * num;
                            needBeanNumText.setText(String.valueOf(needBean));
                            giftNumText.setText(String.valueOf(num));
                        }
                    }
                });
                dialog.setOnOtherNumClickListener(new GiftNumDialog.OnOtherNumClickListener() {
                    @Override
                    public void onClick() {
                        // The other-number option opens the numeric keyboard for a free quantity.
                        showBeanPicker();
                    }
                });
            }
        });
        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendGift();
            }
        });
    }

    /**
     * Sends the selected gift to selectedUserId in the current room, using the quantity from the
     * count text; does nothing before a gift is tapped.
     */
    private void sendGift() {
        if (selectedGift == null) {
            return;
        }
        if (rewardGiftViewModel == null) {
            rewardGiftViewModel = (RewardGiftViewModel) getViewModelOf(RewardGiftViewModel.class);
            rewardGiftViewModel.getLiveData().observe(this, new Observer<RewardGiftBean.DataBean>() {
                @Override
                public void onChanged(@Nullable RewardGiftBean.DataBean dataBean) {
                    if (dataBean != null) {
                        // The response carries the new balances, which replace the ones shown.
                        beanNumText.setText(String.valueOf(dataBean.getBeans()));
                        diamondNumText.setText(String.valueOf(dataBean.getDiamonds()));
                        // Closes the dialog only after a diamond gift whose unit price is above 1;
                        // after other successful sends it stays open for more gifts.
                        if (TextUtils.equals("diamond", selectedGift.getType()) && Integer.parseInt(selectedGift.getBean_num()) > 1) {
                            dismiss();
                        }
                    }
                }
            });
        }
        // Quantity is read from the shown text, so a picker choice counts only once it has written
        // that text.
        int num = Integer.parseInt(giftNumText.getText().toString());
        rewardGiftViewModel.giveGift(roomInfo.getRoom_id(), selectedUserId, selectedGift.getGoods_id(), num);
    }

    @Override
    protected GiftInfoViewModel createViewModel() {
        // Scoped to this fragment, so the instance lasts as long as the dialog.
        return ViewModelProviders.of(this).get(GiftInfoViewModel.class);
    }

    @Override
    protected void showEmpty() {

    }

    @Override
    protected void hideLoading() {

    }

    @Override
    protected void showError(String err) {

    }

    @Override
    public void onViewCreated(ViewHolder holder, BaseDialog dialog) {
        super.onViewCreated(holder, dialog);
        // Without arguments there is no room, so setup stops here and the bus is not registered.
        if (getArguments() == null) {
            return;
        }
        MyRxbus2.getInstance().register(this);
        roomInfo = (RoomInfoBean.DataBean) getArguments().getSerializable("room_info");
        bindViews(holder);
        // The pagers are looked up before getSimOperator, because the load's observer passes them to
        // the controllers.
        rewardViewPager = (ViewPager2) holder.getView(R.id.vp_reward);
        dissViewPager = (ViewPager2) holder.getView(R.id.vp_diss);

        // Runs after roomInfo is read, since the list is filled from the room's players.
        initPlayerList(holder);
        getViewModel().getSimOperator();
    }

    /**
     * Builds a horizontal list of the other players and selects the first one, both as the
     * highlighted item and as the recipient.
     */
    private void initPlayerList(ViewHolder holder) {
        // 用户列表
        final RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_player);
        playerAdapter = new PlayerAdapter();
        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlight and recipient id are updated together so both stay on the same
                // position.
                playerAdapter.selectItem(rv, position);
                selectPlayer(position);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(playerAdapter);

        if (roomInfo != null && roomInfo.getPlayers() != null && !roomInfo.getPlayers().isEmpty()) {
            avatarUrls = new ArrayList<>();
            userIds = new ArrayList<>();
            for (RoomInfoBean.PlayersBean player : roomInfo.getPlayers()) {
                // The current user is left out, so a room where only the current user plays leaves
                // the list empty and no recipient selected.
                if (TextUtils.equals(player.getUser_id(), UserSession.getUserId())) {
                    continue;
                }
                avatarUrls.add(player.getUser_avatar_url());
                userIds.add(player.getUser_id());
            }
            if (avatarUrls.size() > 0) {
                playerAdapter.setNewData(avatarUrls);
                // 延时选中第一个玩家
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The task runs on the view's message queue and waits 500 ms before it
                            // highlights the first item.
                            Thread.sleep(500);
                            playerAdapter.selectItem(rv, 0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Recipient is set at once, without waiting for the delayed highlight.
                selectPlayer(0);
            }
        }
    }

    /**
     * Stores the tapped gift and recomputes the total from the current count, e.g. count 3 and
     * bean_num "20" show 60. Only type "diamond" shows the diamond icon; any other type shows
     * beans.
     */
    private void selectGift(GiftInfoBean.DataBean.GiftBean giftBean) {
        selectedGift = giftBean;
        int giftNum = Integer.parseInt(giftNumText.getText().toString().trim());
        int price = Integer.parseInt(giftBean.getBean_num());
        int totalPrice = giftNum * price;
        needBeanNumText.setText(String.valueOf(totalPrice));
        priceTypeIcon.setImageResource(TextUtils.equals(giftBean.getType(), "diamond") ? R.mipmap.ic_diamond : R.mipmap.ic_bean);
    }

    /**
     * Once gift info has loaded, the shown tab's controller redraws the shared indicator. Before
     * that the controllers do not exist yet.
     */
    private void switchTab(boolean isReward) {
        // Later quantity popups read this flag to choose which preset list to offer.
        showReward = isReward;
        int activeColor = ContextCompat.getColor(AppContext.getContext(), R.color.app_cyan);
        int inactiveColor = ContextCompat.getColor(AppContext.getContext(), R.color.white);
        rewardGiftTab.setTextColor(isReward ? activeColor : inactiveColor);
        dissGiftTab.setTextColor(isReward ? inactiveColor : activeColor);
        rewardGiftView.setVisibility(isReward ? View.VISIBLE : View.GONE);
        dissGiftView.setVisibility(isReward ? View.GONE : View.VISIBLE);
        if (isReward) {
            // Tip shows the description of the first gift in the chosen list and keeps its old
            // text when that list is empty.
            showRewardTip();
            if (rewardPagerController != null) {
                rewardPagerController.refreshIndicator();
            }
        } else {
            showDissTip();
            if (dissPagerController != null) {
                dissPagerController.refreshIndicator();
            }
        }
        // Pagers follow the same visibility as the tab content views, so one pager is shown at a
        // time.
        rewardViewPager.setVisibility(isReward ? View.VISIBLE : View.GONE);
        dissViewPager.setVisibility(isReward ? View.GONE : View.VISIBLE);
    }

    private void showDissTip() {
        if (giftInfo != null && giftInfo.getDiss_gift() != null && !giftInfo.getDiss_gift().isEmpty()) {
            tipText.setText(giftInfo.getDiss_gift().get(0).getDesc());
        }
    }

    private void showRewardTip() {
        if (giftInfo != null && giftInfo.getReward_gift() != null && !giftInfo.getReward_gift().isEmpty()) {
            tipText.setText(giftInfo.getReward_gift().get(0).getDesc());
        }
    }

    /**
     * avatarUrls and userIds always have the same size because they are filled together; an
     * out-of-range position keeps the previous recipient.
     */
    private void selectPlayer(int position) {
        if (avatarUrls.size() > position) {
            selectedUserId = userIds.get(position);
        }
    }

    /**
     * The number confirmed on the keyboard sets the count and total in the same way as a preset
     * choice.
     */
    private void showBeanPicker() {
        NumberKeyboardDialog dialog = new NumberKeyboardDialog();
        dialog.setListener(new NumberKeyboardDialog.NumberListener() {
            @Override
            public void onNumberConfirmed(int number) {
                if (selectedGift != null) {
                    int needBean = Integer.parseInt(selectedGift.getBean_num()) * number;
                    needBeanNumText.setText(String.valueOf(needBean));
                    giftNumText.setText(String.valueOf(number));
                }
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    protected void handleEvent(StatusResult eventInfo) {
        super.handleEvent(eventInfo);
        switch (eventInfo.getState()) {
            case "RewardGiftViewModel":
                BaseDialog dialog = ConfirmDialog.newInstance("您的钻石不足，请充值", "立即充值");
                dialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/goods/buy_diamond").navigation();
                    }
                });
                dialog.show(getFragmentManager());
        }
    }
}
