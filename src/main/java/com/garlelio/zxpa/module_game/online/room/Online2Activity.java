/*
 * Runs an online game room screen. It loads room details through view models, turns the player
 * list into a five-column seat grid plus a separate owner seat, and joins a TRTC voice room so
 * that speaking players get a wave animation. It also hosts chat, emoji, photo, gift and ranking
 * panels. Server pushes arrive as RxBus events keyed by numeric codes; they drive a RoomStatus
 * stage machine, a countdown label and the owner's control buttons. The fields roomInfo,
 * playerList, selfPlayer and isOwner are shared state rebuilt by refreshRoomInfo, so most UI
 * methods expect room info to have been loaded first.
 */
package com.garlelio.zxpa.module_game.online.room;

import com.example.fansonlib.utils.FragmentUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.garlelio.zxpa.bean.GameRoomTimBean;
import com.garlelio.zxpa.common_mvm.quit_room.QuitRoomViewModel;
import com.garlelio.zxpa.common_mvm.report_type.ReportTypeViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.common_server.bean.SubjectBean;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.report.ReportDialog;
import com.garlelio.zxpa.common_ui.gift.bean.GiftRewardItem;
import com.garlelio.zxpa.common_ui.permission.FloatWindowInfo;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.trtc.TrtcManager;
import com.garlelio.zxpa.lib_common.trtc.TrtcRoomParams;
import com.garlelio.zxpa.lib_common.im.UserSig;
import com.garlelio.zxpa.lib_common.util.GameConfig;
import com.garlelio.zxpa.lib_common.util.KeyboardHeightObserver;
import com.garlelio.zxpa.lib_common.util.SvgaQueuePlayer;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.AbstractRoomChatBinding;
import com.garlelio.zxpa.module_game.create_room.CreateRoomActivity;
import com.garlelio.zxpa.module_game.create_room.room_info.RoomInfoViewModel;
import com.garlelio.zxpa.module_game.join_game_apply.JoinGameApplyActivity;
import com.garlelio.zxpa.module_game.callback.GameMessageListener;
import com.garlelio.zxpa.module_game.online.apply_join.ApplyJoinViewModel;
import com.garlelio.zxpa.module_game.online.complete.CompletePunishViewModel;
import com.garlelio.zxpa.module_game.online.complete_game.CompleteGameViewModel;
import com.garlelio.zxpa.module_game.online.kick.InitiateKickViewModel;
import com.garlelio.zxpa.module_game.online.vote.VoteKickViewModel;
import com.garlelio.zxpa.module_game.online.room.playerInfo.PlayerInfoDialog;
import com.garlelio.zxpa.module_game.online.room.rewardranking.RewardRankingDialog;
import com.garlelio.zxpa.module_game.online.room.rewardranking.RewardRankingViewModel;
import com.garlelio.zxpa.module_game.online.room_seat.RoomSeatLockViewModel;
import com.garlelio.zxpa.module_game.online.room_seat.RoomSeatUnlockViewModel;
import com.garlelio.zxpa.module_game.online.start.StartGameViewModel;
import com.garlelio.zxpa.module_game.player.PlayerConverter;
import com.garlelio.zxpa.module_game.report.ReportActivity;
import com.garlelio.zxpa.module_game.subject.SubjectViewModel;
import com.garlelio.zxpa.module_game.view.CountDownPopup;
import com.garlelio.zxpa.module_game.view.ExplainDialog;
import com.garlelio.zxpa.module_game.view.InvitePopup;
import com.garlelio.zxpa.module_game.view.RotateWheel.RotateWheelPopup;
import com.garlelio.zxpa.module_game.view.SharePopup;
import com.garlelio.zxpa.module_game.view.send_gift.GiftDialogFragment;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.xcy.wxapi.wechatLogin.WechatCallback;
import com.xcy.wxapi.wechatLogin.WechatHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import social.share.sdk.ShareCallback;
import social.share.sdk.ShareManager;
import social.share.sdk.content.ShareContent;

/**
 * Callbacks from the chat fragment, emoji panel, wheel popup, share and WeChat helpers, function
 * popup and player dialog all land on this activity, which is why it implements so many listener
 * interfaces.
 */
public class Online2Activity extends MyBaseVmActivity<QuitRoomViewModel, AbstractRoomChatBinding>
        implements FaceFragment.OnEmojiClickListener, RotateWheelPopup.OnRotateListener, GameMessageListener, InvitePopup.OnInviteConfirmListener, ShareCallback, WechatCallback, OnlineRoomFuncPopup.FuncPopupListener, PlayerInfoDialog.OnPlayerActionListener, RoomChatFragment.ChatActionListener {

    /**
     * Recomputed in refreshRoomInfo by comparing the room owner id with the session user id, so it
     * stays false until room info arrives.
     */
    private boolean isOwner = false;
    // 申请数量
    private int applyCount = 0;
    /**
     * Seats shown in the grid: the converted players minus the ready one moved to the owner seat,
     * padded with empty seats up to five, with locked placeholders inserted at their indexes.
     */
    private List<RoomPlayer> playerList = new ArrayList<>();
    //表情面板显示的状态
    private boolean isFacePanelShown = false;
    // 键盘弹出时是否调整聊天区域
    private boolean canShowChat = true;
    // 是否调起键盘
    private boolean isKeyboardShown = false;
    // 是否仅刷新房间规则
    private boolean refreshOnly = false;
    //输入法的高度
    private int keyboardHeight = 0;
    /**
     * At most one player is live at a time, because each play method releases the previous one
     * before creating the next; onStop pauses it and onDestroy releases it.
     */
    private MediaPlayer bgMusicPlayer;
    /**
     * Read from the launch intent (default true) and handed to the chat fragment only when that
     * fragment is first created.
     */
    private boolean isFirstEnter;
    private MyRecyclerView<RoomPlayer, RoomPlayerAdapter> playerRecycler;

    /**
     * Set when the owner receives an @ message, so the next room-info result only updates the
     * audience count instead of rebuilding the whole room.
     */
    private boolean isMentionPending = false;
    // 礼物
    private SvgaQueuePlayer giftAnimator;

    /**
     * Taken from the intent and parsed with Integer.parseInt in startVolumeListener, so an id that
     * is not numeric throws there.
     */
    private String roomId;
    // 房间的状态机
    private RoomStatus roomStateMachine;
    /**
     * Subscription of the running countdown; cancelCountdown and onDestroy dispose it.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    /**
     * Held in a field so the confirm callback of the next-round dialog can dismiss the same
     * instance.
     */
    private ConfirmDialog confirmDialog;
    // 房间详情
    private RoomInfoBean.DataBean roomInfo;
    // 房主的角色
    private RoomPlayer selfPlayer;
    private RoomChatFragment chatFragment;
    private ChatFuncFragment chatFuncFragment;
    private FaceFragment faceFragment;
    private RotateWheelPopup rotateWheel;
    private ReportDialog reportDialog;
    /**
     * Capture target set by takePhoto; onActivityResult reads it back for request code 101.
     */
    private Uri cameraUri;
    private File cameraFile;
    /**
     * Each of these view models is created lazily on first use, and its live data is observed only
     * at that moment, so a repeated request never adds a second observer.
     */
    private ReportTypeViewModel reportTypeViewModel;
    private RoomInfoViewModel roomInfoViewModel;
    private RewardRankingViewModel rewardRankingViewModel;
    private StartGameViewModel startGameViewModel;
    private SubjectViewModel subjectViewModel;
    private CompletePunishViewModel completePunishViewModel;
    private CompleteGameViewModel completeGameViewModel;
    private ApplyJoinViewModel applyJoinViewModel;
    private RoomSeatLockViewModel roomSeatLockViewModel;
    private RoomSeatUnlockViewModel roomSeatUnlockViewModel;
    private InitiateKickViewModel initiateKickViewModel;
    private VoteKickViewModel voteKickViewModel;

    /**
     * 检查权限
     */
    private void checkFloatPermission() {
        // When overlay permission is already granted the activity is finished, but execution
        // continues below, so the floating window is still requested if roomInfo and selfPlayer
        // exist.
        if (PermissionManager.getInstance().hasPermission(this)) {
            finish();
        }
        // 必须有房间信息和selfPlayer，才能打开浮动窗口
        if (roomInfo == null || selfPlayer == null) {
            return;
        }
        // The floating window is keyed by roomId and shows the room name and selfPlayer's head
        // image.
        FloatWindowInfo permissionRequest = new FloatWindowInfo(roomId, roomInfo.getName(), selfPlayer.getHeadUrl());
        PermissionManager.getInstance().showFloatWindow(this, permissionRequest);
    }

    /**
     * 初始化玩家列表
     */
    private void initRecyclerView() {
        playerRecycler = findView(R.id.recyclerView);
        // Five columns hold one full row of seats, which matches refreshPlayerList padding the
        // list to five entries.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        BaseQuickAdapter<RoomPlayer, BaseViewHolder> adapter = new RoomPlayerAdapter();
        //座位点击
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only clicks on the seat's cl_player view open seat actions; position is the index in
            // the adapter's list.
            if (view.getId() == R.id.cl_player) {
                onPlayerClick(position);
            }
        });
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        builder.setLayoutManager(manager);
        RecyclerViewConfig config = builder.build();
        playerRecycler.setRvAdapter((RoomPlayerAdapter) adapter, config);
    }

    /**
     * 检查自己是否在房间
     */
    private boolean isSelfInRoom() {
        // Membership is judged by user id against roomInfo's players, not against the seat grid,
        // so the result is false until room info is loaded.
        if (roomInfo == null || roomInfo.getPlayers() == null) {
            return false;
        }
        String selfId = UserSession.getUserId();
        for (RoomInfoBean.PlayersBean bean : roomInfo.getPlayers()) {
            if (TextUtils.equals(bean.getUser_id(), selfId)) {
                return true;
            }
        }
        return false;
    }

    private void startVolumeListener() {
        //开启音量
        String userId = UserSession.getUserId();
        // The owner and everyone else join TrtcManager with different room type values.
        int roomType = isOwner ? 20 : 21;
        // roomId must parse as an int here, otherwise NumberFormatException stops the voice room
        // setup.
        TrtcRoomParams params = new TrtcRoomParams(Integer.parseInt(roomId), userId, roomType);
        TrtcManager.getInstance().enterRoom(params, new TRTCCloudListener() {
            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
                    // Volumes below 20 are skipped, so only users who are actually speaking start
                    // a wave.
                    if (volumeInfo.volume < 20) {
                        continue;
                    }
                    // The owner's voice animates the separate owner avatar. Every other user id is
                    // matched against the grid's player ids, and each matching seat index
                    // animates.
                    if (TextUtils.equals(volumeInfo.userId, roomInfo.getRoom_owner_id())) {
                        binding.ivOwner.startWave();
                    } else {
                        // 普通人
                        for (int i = 0; i < playerRecycler.getList().size(); i++) {
                            if (TextUtils.equals(volumeInfo.userId, playerRecycler.getList().get(i).getPlayerId())) {
                                // 说明找到了
                                ((RoomPlayerAdapter) playerRecycler.getRvAdapter()).startWaveAt(i);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化键盘弹出监听器
     */
    private void initKeyboardListener() {
        // 监听键盘显示/隐藏
        KeyboardHeightObserver.addKeyboardListener(this, new KeyboardHeightObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                // Closing always restores the small default margin, even when the opening was
                // ignored because canShowChat was false.
                isKeyboardShown = false;
                updateChatBottomMargin();
            }

            @Override
            public void onKeyboardOpened(int height) {
                // The height is recorded whatever canShowChat is; only the flag and the margin
                // change depend on it.
                keyboardHeight = height;
                if (canShowChat) {
                    isKeyboardShown = true;
                    updateChatBottomMargin();
                }
            }
        });
    }

    private void refreshPlayerList() {
        if (roomInfo == null) {
            return;
        }

        // The list is rebuilt from scratch each time: cleared, converted from roomInfo, then
        // padded and given locked seats.
        playerList.clear();
        playerList.addAll(PlayerConverter.toRoomPlayers(roomInfo.getPlayers(), roomInfo.getRoom_owner_id()));

        // An empty conversion leaves the grid unchanged and also skips the owner seat and the
        // guide bubble.
        if (playerList.isEmpty()) {
            return;
        }
        // This must run before padding. It removes the ready player from playerList, so the
        // padding below counts only the remaining players.
        showOwnerSeat();

        // 占座位封装
        for (int i = playerList.size(); i < 5; i++) {
            RoomPlayer roomPlayer = new RoomPlayer();
            roomPlayer.setPlayerId("");
            roomPlayer.setHeadUrl("");
            roomPlayer.setNickname("");
            roomPlayer.setReady(false);
            roomPlayer.setEmpty(true);
            playerList.add(roomPlayer);
        }
        // Each locked index gets a locked placeholder inserted at that position, and the last
        // entry is dropped, so the length stays the same. For example, [A, B, e, e, e] with lock
        // seat 1 becomes [A, locked, B, e, e]. An index larger than the list size makes add throw.
        for (Integer item : roomInfo.getLock_seat()) {
            RoomPlayer roomPlayer = new RoomPlayer();
            roomPlayer.setPlayerId("");
            roomPlayer.setHeadUrl("");
            roomPlayer.setNickname("");
            roomPlayer.setReady(false);
            roomPlayer.setEmpty(true);
            roomPlayer.setLocked(true);

            playerList.add(item, roomPlayer);
            playerList.remove(playerList.size() - 1);
        }
        // The adapter receives the same list instance that later events mutate, such as the 1020
        // seat lock update.
        playerRecycler.getRvAdapter().setNewData(playerList);

        // 新手引导
        showSeatGuide();
    }

    /**
     * 登录腾讯IM
     */
    private void loginTencentIm() {
        // Returns early when the IM SDK already reports a logged-in user, so calling this on every
        // onResume does not log in twice.
        String timUser = TIMManager.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(timUser)) {
            return;
        }
        // The user signature is generated on the device from the user id; success and failure are
        // only logged.
        TUIKitImpl.login(UserSession.getUserId(), UserSig.generate(UserSession.getUserId()), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogManager.getInstance().error("Tencent Login Failure");
            }

            @Override
            public void onSuccess(Object data) {
                LogManager.getInstance().log("Tencent Login Success");
            }
        });
    }

    /**
     * 应用聊天相关的状态数据
     */
    private void applyChatFuncState() {
        // Any exception while toggling is caught and printed, so action code 846 never throws out
        // of onAction.
        try {
            if (chatFuncFragment == null) {
                return;
            }

            // 设定麦克风图标的状态
            boolean isVoice = chatFragment.toggleVoiceInput();
            chatFuncFragment.setVoiceFocus(isVoice);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void showGiftRewardDialog() {
        // roomInfo is passed as it currently is; this dialog is opened from the ranking dialog and
        // from action code 847.
        GiftDialogFragment dialog = GiftDialogFragment.newInstance(roomInfo);
        dialog.show(getSupportFragmentManager());
    }

    private void playResultMusic() {
        // 判断音乐的状态
        boolean musicOn = KvStoreManager.getInstance().getBoolean("music_status", true);
        if (!musicOn) return;
        if (bgMusicPlayer != null) {
            // The previous track is released before a new player is created, so the two play
            // methods never overlap.
            bgMusicPlayer.release();
        }
        bgMusicPlayer = MediaPlayer.create(this, R.raw.game_bg_result);
        bgMusicPlayer.setVolume(0.3f, 0.3f);
        bgMusicPlayer.setLooping(false);
        bgMusicPlayer.setOnCompletionListener(mp -> {
        });
        bgMusicPlayer.start();
    }

    private void playRotateMusic() {
        // 判断音乐的状态
        boolean musicOn = KvStoreManager.getInstance().getBoolean("music_status", true);
        if (!musicOn) return;
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
        bgMusicPlayer = MediaPlayer.create(this, R.raw.game_bg_rotate);
        bgMusicPlayer.setVolume(0.3f, 0.3f);
        // Rotation music loops until playResultMusic replaces it, either when the wheel starts
        // spinning (onRotateStart) or after the delay below.
        bgMusicPlayer.setLooping(true);
        bgMusicPlayer.start();
        // 不显示转盘时，6秒后切换到结果音乐
        if (!GameConfig.getInstance().isRotateWheelEnabled()) {
            // Without the wheel, nothing calls onRotateStart, so a post on ivNext delayed by 6000
            // ms switches to the result track.
            binding.ivNext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playResultMusic();
                }
            }, 6000L);
        }
    }

    /**
     * 退出房间
     */
    private void quitRoom() {
        // Loading stays visible until the quit live data observed in initData fires; that observer
        // leaves the voice room and finishes.
        showLoading();
        getViewModelInstance().hasPermission(roomId);
    }

    /**
     * 刷新房间信息
     */
    private void refreshRoomInfo() {
        if (roomInfo == null) {
            return;
        }

        // isOwner must be set before the visibility lines below and before startVolumeListener
        // picks its room type.
        isOwner = TextUtils.equals(roomInfo.getRoom_owner_id(), UserSession.getUserId());
        if (!TextUtils.isEmpty(roomInfo.getName())) {
            binding.tvRoomName.setText(roomInfo.getName());
        }
        // The displayed id comes from roomId, not from roomInfo.
        String roomIdText = "" + roomId;
        binding.tvRoomId.setText(roomIdText);
        binding.tvPopularity.setText(String.valueOf(roomInfo.getPopularity()));
        binding.tvNum.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.tvStartGame.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.tvNum.setText(String.valueOf(roomInfo.getPeople_num()));
        // Order matters: the chat fragment is shown and given the players before the seat grid is
        // rebuilt. The voice room is entered after isOwner is known, and each refresh calls
        // enterRoom again with the current parameters.
        initChatFragment();
        if (chatFragment != null) {
            chatFragment.setPlayers(roomInfo.getPlayers());
        }
        refreshPlayerList();
        //开启音量
        startVolumeListener();
        // 刷新麦克风状态
        refreshMicState();
    }

    private void showOwnerSeat() {
        // The first ready player is taken as the owner-seat occupant and removed from the grid
        // list. If none is ready, selfPlayer keeps whatever value it held before.
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).isReady()) {
                selfPlayer = playerList.get(i);
                playerList.remove(i);
                break;
            }
        }
        if (selfPlayer == null) {
            return;
        }
        binding.tvOwner.setText(selfPlayer.getNickname());
        // Team 1 shows the name in red; any other team shows it in white.
        binding.tvOwner.setTextColor(Color.parseColor(selfPlayer.getTeam() == 1 ? "#F76565" : "#ffffff"));
        binding.ivOwner.setHead(selfPlayer.getHeadUrl());
        binding.ivOwner.setHeadHanger(selfPlayer.getHangerUrl());
        binding.ivOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the owner id and the player id arguments are the owner-seat occupant's id.
                showPlayerInfo(selfPlayer.getPlayerId(), selfPlayer.getPlayerId());
            }
        });
    }

    /**
     * 刷新麦克风状态
     */
    private void refreshMicState() {
        // Room members get the stored mic preference applied. For non-members the mic is left
        // untouched, and the button turns invisible while still keeping its space.
        if (isSelfInRoom()) {
            toggleMic();
        }
        binding.tdMic.setVisibility(isSelfInRoom() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 切换麦克风开关
     */
    private void toggleMic() {
        // Only applies the stored preference, which defaults to open; the mic button's click
        // handler flips the stored value before calling this.
        boolean isMicOpen = KvStoreManager.getInstance().getBoolean("game_mike", true);
        if (isMicOpen) {
            TrtcManager.getInstance().openMic();
        } else {
            TrtcManager.getInstance().closeMic();
        }
        // Half alpha marks a closed mic.
        binding.tdMic.setAlpha(isMicOpen ? 1.0f : 0.5f);
        binding.tdMic.setText(getString(isMicOpen ? R.string.game_open_mic : R.string.game_close_mic));
        binding.tdMic.setVectorDrawableLeft(isMicOpen ? R.mipmap.ic_mic_open : R.mipmap.ic_mic_close);
    }

    /**
     * 显示表情面板
     */
    private void showFacePanel() {
        // 添加表情的功能
        getFragmentManager().beginTransaction().replace(R.id.fl_chat_face, getFaceFragment()).commitAllowingStateLoss();
        FrameLayout panel = findView(R.id.fl_chat_face);
        panel.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) panel.getLayoutParams();
        // The panel gets a fixed 220 dp height; hideFacePanel shrinks it back to 1 px.
        lp.height = DensityUtils.dp2px(this, 220f);
        panel.setLayoutParams(lp);
        isFacePanelShown = true;

        // Focus stays on the chat input so emoji clicks insert into it.
        chatFragment.requestInputFocus();
    }

    /**
     * [房间规则]对话框
     */
    private void showRoomRuleDialog() {
        // Shows the rule text that loadRoomInfo has just copied into roomInfo on its rule-only
        // path.
        ExplainDialog explainDialog = ExplainDialog.newInstance(3, roomInfo.getRoom_rule());
        explainDialog.show(getSupportFragmentManager());
    }

    /**
     * 检查座位新手引导
     */
    private void showSeatGuide() {
        // 新手引导
        if (GuideBubblePopup.shouldShowJoinHelp() && !isSelfInRoom()) {
            for (int i = 0; i < playerList.size(); i++) {
                if (!playerList.get(i).isLocked() && playerList.get(i).isEmpty()) {
                    GuideBubblePopup joinRoomGuide = new GuideBubblePopup(this);
                    joinRoomGuide.showJoinGuide(binding.recyclerView, i);
                    return;
                }
            }
        }
        // Members are pointed at their own seat. If the user is the player moved to the owner
        // seat, no grid index matches and no bubble shows.
        if (GuideBubblePopup.shouldShowQuitHelp() && isSelfInRoom()) {
            for (int i = 0; i < playerList.size(); i++) {
                if (TextUtils.equals(playerList.get(i).getPlayerId(), UserSession.getUserId())) {
                    GuideBubblePopup operateRoomGuide = new GuideBubblePopup(this);
                    operateRoomGuide.showQuitGuide(binding.recyclerView, i);
                    return;
                }
            }
        }
    }

    private void initChatFragment() {
        // 创建聊天界面
        if (chatFragment == null) {
            chatFragment = RoomChatFragment.newInstance(roomId, roomInfo.getCreate_time(), isFirstEnter);
        }
        chatFragment.setGameActionListener(this);
        chatFragment.setChatActionListener(this);
        // 聊天的功能模块
        FragmentUtils.show(getSupportFragmentManager(), R.id.fl_chat_view, chatFragment);

        //设定聊天区的文本发送权限--有没有麦序
        chatFragment.setBarrageMode(isSelfInRoom());
        //--只有有麦序的人才能使用聊天的功能
        if (chatFuncFragment != null) {
            chatFuncFragment.setCanUseFunc(isSelfInRoom());
        }
    }


    /**
     * 显示打赏的排行榜
     */
    private void showRewardRanking() {
        RewardRankingDialog rankingDialog = RewardRankingDialog.newInstance(roomId);
        // The dialog's reward button opens the gift dialog for this room.
        rankingDialog.setListener(new RewardRankingDialog.OnRewardClickListener() {
            @Override
            public void onRewardClick() {
                showGiftRewardDialog();
            }
        });
        rankingDialog.show(getSupportFragmentManager());
    }

    private void startNextRound() {
        // If the keyboard is already up, nothing happens; otherwise the face panel closes and the
        // keyboard opens.
        if (isKeyboardShown) {
            return;
        }
        hideFacePanel();
        ActivityUtils.showKeyboard(this);
        // This margin update runs while isKeyboardShown is still false, so it applies the 8 dp
        // margin; the keyboard listener's open callback adjusts the margin again.
        updateChatBottomMargin();
    }

    /**
     * 开始游戏
     */
    private void startGame() {
        // The observer is attached only on first use and re-enables the button on success;
        // handleResult also re-enables it for a StartGameViewModel status.
        if (startGameViewModel == null) {
            startGameViewModel = getViewModel(StartGameViewModel.class);
            startGameViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean bean) {
                    LogManager.getInstance().log("OnlineActivity - 开启游戏成功");
                    binding.tvStartGame.setEnabled(true);
                }
            });
        }
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // several starts.
        binding.tvStartGame.setEnabled(false);
        startGameViewModel.hasPermission(roomId);
    }

    private void takePhoto() {
        try {
            hideFacePanel();
            ActivityUtils.hideKeyboard(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Photos go into the app's private files directory, named by the current time in
            // milliseconds.
            String cameraFilePath = getApplicationContext().getFilesDir().getAbsolutePath();
            cameraFile = new File(cameraFilePath + File.separator + System.currentTimeMillis() + ".jpg");
            // From API 24 a file must be shared with the camera app through a FileProvider content
            // Uri with read permission; older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                cameraUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Request code 101 is matched in onActivityResult.
            startActivityForResult(intent, 101);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改聊天的底边距,避免遮挡
     */
    private void updateChatBottomMargin() {
        int marginBottom;
        // With the keyboard open, the function bar's bottom margin equals the keyboard height
        // (subtracting 0 dp changes nothing); with it closed, the margin is 8 dp.
        if (isKeyboardShown) {
            marginBottom = keyboardHeight - DensityUtils.dp2px(this, 0f);
        } else {
            marginBottom = DensityUtils.dp2px(this, 8f);
        }
        FrameLayout flRecyclerView = findView(R.id.fl_chat_func);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) flRecyclerView.getLayoutParams();
        lp.bottomMargin = marginBottom;
        flRecyclerView.setLayoutParams(lp);
        // Scrolls the chat so the newest message stays visible after the resize.
        chatFragment.scrollToBottom();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 点击事件处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isKeyboardShown && KeyboardHeightObserver.isTouchOutsideEditText(view, event)) {
                ActivityUtils.hideKeyboard(this);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideFace(event)) {
            hideFacePanel();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击非表情面板区域范围监听
     */
    private boolean isTouchOutsideFace(MotionEvent event) {
        if (isFacePanelShown) {
            final View faceView = findView(R.id.fl_chat_face);
            // Compares the raw screen Y with the panel's top within its parent, minus a 32 dp
            // allowance, so taps just above the panel do not close it.
            if (event.getRawY() < faceView.getTop() - DensityUtils.dp2px(this, 32f)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From API 24 the path comes from cameraFile; before that, from the file Uri's encoded
        // path, with a null Uri producing the error toast.
        if (requestCode == 101) {
            String picPath = null;
            if (Build.VERSION.SDK_INT >= 24) {
                picPath = String.valueOf(cameraFile);
            } else if (cameraUri == null) {
                picPath = null;
            } else {
                picPath = cameraUri.getEncodedPath();
            }
            if (picPath == null) {
                ToastManager.getInstance().showShort(getString(R.string.game_picture_error));
                return;
            }
            File checkFile = new File(picPath);
            // The image is sent only if the file exists, so a cancelled capture that wrote nothing
            // sends nothing.
            if (checkFile.exists()) {
                chatFragment.sendImage(picPath);
            }
        }

        // On return from this request, checkFloatPermission runs again if overlay permission is
        // now granted.
        if (requestCode == 257) {
            // 检查打开了权限没
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionManager.getInstance().hasPermission(this)) {
                    checkFloatPermission();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 操作意图, 如果展开了表情面板，只收起表情面板
        if (!isFacePanelShown) {
            if (KvStoreManager.getInstance().getBoolean("is_open_small_window", true)) {
                checkFloatPermission();
            } else {
                showExitDialog();
            }
        } else {
            hideFacePanel();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering from the bus stops later events from touching destroyed views; the music
        // player and the countdown are released as well.
        super.onDestroy();
        // 卸载事件订阅
        MyRxbus2.getInstance().unRegister(this);
        // 音频的管理
        if (bgMusicPlayer != null) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
        }
        // 倒计时管理
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        // Emoji clicks go into the chat input, and the delete key removes the last character
        // there.
        chatFragment.insertEmoji(emoji);
    }

    @Override
    public void onEmojiDelete() {
        chatFragment.deleteLastChar();
    }


    @Override
    protected void onResume() {
        // Login is attempted on every resume; loginTencentIm returns early when already logged in.
        super.onResume();
        //登录IM
        loginTencentIm();
    }

    @Override
    protected void onStop() {
        // Music pauses when the screen is hidden and is not resumed by this activity.
        super.onStop();
        if (bgMusicPlayer != null) {
            bgMusicPlayer.pause();
        }
    }

    /**
     * 接受到退出房间的事件，需要退出
     */
    @Subscribe(eventTag = 1013)
    public void receiveQuitRoom() {
        // Runs the same quit request as the exit dialog.
        quitRoom();
    }

    /**
     * 输赢的结果
     */
    @Subscribe(eventTag = 1007)
    public void receiveRxGameResult(GameRoomTimBean bean) {
        // The stage becomes start and any countdown stops; a countdown popup then runs before the
        // wheel and the music.
        roomStateMachine.setStage("start");
        cancelCountdown();
        CountDownPopup countDownPopup = new CountDownPopup(Online2Activity.this, new CountDownPopup.OnCountDownFinishListener() {
            @Override
            public void onCountDownFinished() {
                // 先把游戏中对应的数据设置上
                if (GameConfig.getInstance().isRotateWheelEnabled()) {
                    if (rotateWheel != null && rotateWheel.isShowing()) {
                        rotateWheel.dismiss();
                    }
                    rotateWheel = new RotateWheelPopup(Online2Activity.this, roomInfo.getPlayers(), bean.getData().getPulishment().getPosition(), Online2Activity.this);
                    rotateWheel.showPopupWindow();
                }
                // 处理音乐
                playRotateMusic();
            }
        });
        countDownPopup.showPopupWindow();
    }

    /**
     * 接受系统信息
     */
    @Subscribe(eventTag = 1111)
    public void receiveRxSystem(GameRoomTimBean bean) {
        // Each code updates the stage, the timer or the room data. After the switch
        // updateControlButtons always runs, so a new stage immediately shows the right owner
        // buttons.
        switch (bean.getCode()) {
            case 10000:
                // 开始倒计时
                startCountdown(bean.getData().getSgs_subject().getTime(), false);
                roomStateMachine.setStage("task_sg");
                break;
            case 10001:
                // 取消倒计时
                cancelCountdown();
                // A success value of 1 returns to plan; any other value goes to punishment. Code
                // 10004 applies the same rule to its own sentence.
                int result = bean.getData().getSgs_sentence().getSuccess();
                if (result == 1) {
                    roomStateMachine.setStage("plan");
                } else {
                    roomStateMachine.setStage("punishment");
                }
                break;
            case 10002:
                // 开始倒计时
                startCountdown(bean.getData().getSgs_subject().getTime(), true);
                roomStateMachine.setStage("task_sm");
                break;
            case 10004:
                // 取消倒计时
                cancelCountdown();
                int smResult = bean.getData().getSm_sentence().getSuccess();
                if (smResult == 1) {
                    roomStateMachine.setStage("plan");
                } else {
                    roomStateMachine.setStage("punishment");
                }
                break;
            case 1011:  // 说明是惩罚阶段
                roomStateMachine.setStage("punishment");
                break;
            case 1012:
                // 计划阶段
                roomStateMachine.setStage("plan");
                break;
            case 1013:
                // Non-owners must confirm a notice before the activity finishes; the owner
                // finishes at once.
                if (!isOwner) {
                    BaseDialog ownerExitDialog = ConfirmDialog.newInstance(getString(R.string.game_owner_exit_room_so_game_is_over))
                            .hideCancel();
                    ownerExitDialog.setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    ownerExitDialog.show(getSupportFragmentManager());
                } else {
                    finish();
                }
                break;
            case 1014: // 游戏才回到起始点状态
                // Unlike 1002 and 1003, this also resets the stage to plan and hides the timer.
                roomInfo = bean.getData().getRefresh_room_info().getRoom_info();
                roomStateMachine.setStage("plan");
                refreshRoomInfo();
                cancelCountdown();
                binding.tvTimer.setVisibility(View.GONE);
                break;
            case 1016: // 说明是有礼物信息
                showGift(bean.getData().getGift());
                break;
            case 1017:  // 说明是有弹幕信息
                if (bean.getData().getBarrage() != null) {
                    GameRoomTimBean.DataBean.Barrage barrage = bean.getData().getBarrage();
                    // The VIP flag is passed along with the text so the barrage view can style the
                    // entry.
                    binding.barrageView.add(barrage.getUser_name() + "" + barrage.getContent(), barrage.getIs_vip());
                }
                break;
            case 1018:  // 说明是有申请的情况
                if (bean.getData().getApply() != null) {
                    int num = bean.getData().getApply().getAmount();
                    // The server sends a total, which replaces applyCount rather than adding to
                    // it.
                    updateApplyCount(num);
                }
                break;
            case 1002:
            // Both codes replace roomInfo with the pushed room and rebuild the screen without
            // touching the stage.
            case 1003: // 刷新房间信息
                roomInfo = bean.getData().getRefresh_room_info().getRoom_info();
                refreshRoomInfo();
                break;
            case 1006: // 说明是发送@消息
                String content = bean.getData().getContent();
                // Only the owner reacts to messages starting with @. Room info is reloaded with
                // isMentionPending set, so the result only updates the viewer count.
                if (isOwner && !TextUtils.isEmpty(content) && content.indexOf("@") == 0) {
                    int atEnd = content.lastIndexOf("");
                    if (atEnd > 0) {
                        isMentionPending = true;
                        loadRoomInfo();
                    }
                }
                break;
            case 1015: // 房间非法
                BaseDialog illegalDialog = ConfirmDialog.newInstance(getString(R.string.game_room_illegal))
                        .hideCancel();
                illegalDialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                illegalDialog.show(getSupportFragmentManager());
                break;
            case 1020: // 座位锁的确定
                // 需要重新刷新座位的信息
                GameRoomTimBean.DataBean.SeatIslock seatArray = bean.getData().getSeat_islock();
                for (int i = 0; i < playerList.size(); i++) {
                    if (i == seatArray.getIndex()) {
                        playerList.get(i).setLocked(seatArray.getLock() == 1);
                    }
                }
                // 刷新座位的信息
                playerRecycler.getRvAdapter().setNewData(playerList);
                break;
            default:
                break;
        }
        // 刷新按钮
        updateControlButtons();
    }

    /**
     * 更新申请数量
     */
    @Subscribe(eventTag = 1101)
    public void receiveUpdateApplyNum(Integer num) {
        // The event carries how many applications were handled, and that number is subtracted from
        // the current count; a negative result hides the label just as zero does.
        updateApplyCount(applyCount - num);
    }


    private void showExitDialog() {
        if (roomStateMachine == null) {
            return;
        }
        // A member leaving outside the plan stage sees a warning message instead, but confirming
        // calls the same quitRoom.
        if (isSelfInRoom() && !roomStateMachine.isPlan()) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.game_playing_exit_need_punishment));
            confirmDialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    quitRoom();
                }
            });
            confirmDialog.show(getSupportFragmentManager());
            return;
        }
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.game_confirm_quiz_room));
        confirmDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                quitRoom();
            }
        });
        confirmDialog.show(getSupportFragmentManager());
    }


    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // 倒计时管理
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // Disposing triggers doFinally in startCountdown, which may set the label visible
            // again; hiding it right afterwards leaves it gone.
            timerDisposable.dispose();
        }
        binding.tvTimer.setVisibility(View.GONE);
    }

    private FaceFragment getFaceFragment() {
        // One FaceFragment is kept and reused, with this activity as its listener.
        if (faceFragment == null) {
            faceFragment = new FaceFragment();
            faceFragment.setListener(this);
        }
        return faceFragment;
    }

    @Override
    public void onShare() {
        // 分享的界面
        SharePopup sharePopup = new SharePopup(this);
        sharePopup.setListener(new SharePopup.OnShareTargetListener() {
            @Override
            public void onShareTargetSelected(int target) {
                // Every target shares the room's invite text. Targets 3 and 4 go through the
                // WeChat helper with 0 and 1 as its second argument, and the popup is dismissed
                // after any choice.
                String content = roomInfo.getInvite_content();
                switch (target) {
                    case 1: // 分享文本
                        ShareManager.getInstance().shareText(Online2Activity.this, content);
                        break;
                    case 2: // 分享内容
                        ShareContent shareContent = new ShareContent();
                        shareContent.setSummary(content);
                        shareContent.setTitle("真香真心话大冒险");
                        shareContent.setImageUrl("");
                        ShareManager.getInstance().share(Online2Activity.this, 1, shareContent, Online2Activity.this);
                        break;
                    case 3: // 分享微信好友
                        WechatHelper.getInstance(Online2Activity.this).shareText(content, 0, Online2Activity.this);
                        break;
                    case 4: // 分享微信朋友圈
                        WechatHelper.getInstance(Online2Activity.this).shareText(content, 1, Online2Activity.this);
                        break;
                    default:
                        break;
                }
                sharePopup.dismiss();
            }
        });
        sharePopup.showPopupWindow();
    }

    @Override
    public void onReport() {
        // 显示举报选项
        showReportTypeDialog();
    }

    @Override
    public void onPackUp() {
        // 展开悬浮窗
        checkFloatPermission();
    }

    @Override
    public void onRotateStart() {
        // 背景音乐切换
        playResultMusic();
    }

    /**
     * 展示举报选项
     */
    private void showReportTypeDialog() {
        if (reportTypeViewModel == null) {
            reportTypeViewModel = getViewModel(ReportTypeViewModel.class);
            reportTypeViewModel.getLiveData().observe(this, new Observer<ReportTypeBean.DataBean>() {
                @Override
                public void onChanged(@Nullable ReportTypeBean.DataBean bean) {
                    // Loading is hidden whenever a result arrives; a null result shows no options.
                    hideLoading();
                    if (bean != null) {
                        showReportOptions(bean.getList());
                    }
                }
            });
        }
        showLoading();
        reportTypeViewModel.getReportTypes();
    }

    /**
     * 加载房间信息
     */
    private void loadRoomInfo() {
        if (roomInfoViewModel == null) {
            roomInfoViewModel = getViewModel(RoomInfoViewModel.class);
            roomInfoViewModel.getLiveData().observe(this, new Observer<RoomInfoBean.DataBean>() {
                @Override
                public void onChanged(RoomInfoBean.DataBean infoBean) {
                    // A result takes one of three paths: a rule-only refresh, a mention refresh,
                    // or a full rebuild.
                    if (infoBean == null) {
                        return;
                    }

                    // Set by the rule button: only the rule text is copied into the existing
                    // roomInfo, the rule dialog opens, and the flag is cleared.
                    if (refreshOnly) {
                        roomInfo.setRoom_rule(infoBean.getRoom_rule());
                        showRoomRuleDialog();
                        refreshOnly = false;
                        return;
                    }

                    if (isMentionPending) {
                        // 更新观众人数
                        binding.tvNum.setText(String.valueOf(infoBean.getPeople_num()));
                        isMentionPending = false;
                        return;
                    }
                    // The full rebuild replaces roomInfo, redraws everything, sets the stage from
                    // the server's game state and resumes any running timer.
                    roomInfo = infoBean;
                    refreshRoomInfo();

                    // 初始化房间状态机
                    roomStateMachine.setStage(roomInfo.getGame_state());

                    // 更新控制按钮
                    updateControlButtons();

                    // 刷新倒计时
                    if (roomInfo.getTimer() > 0) {
                        // A positive timer restarts the countdown; the label stays after the
                        // countdown ends only in the task_sm stage.
                        startCountdown(roomInfo.getTimer(), roomStateMachine.isTaskSm());
                    }
                }
            });
        }
        roomInfoViewModel.hasPermission(roomId);
    }

    /**
     * 加载房间奖赏信息排行榜
     */
    private void loadRewardRanking() {
        // No request is sent without a room id; the result fills the three ranking avatars.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (rewardRankingViewModel == null) {
            rewardRankingViewModel = getViewModel(RewardRankingViewModel.class);
            rewardRankingViewModel.getLiveData().observe(this, new Observer<RewardRankingBean.DataBean>() {
                @Override
                public void onChanged(RewardRankingBean.DataBean infoBean) {
                    if (infoBean == null) {
                        return;
                    }
                    updateRewardRanking(infoBean.getList());
                }
            });
        }
        rewardRankingViewModel.hasPermission(roomId);
    }

    /**
     * 更新控制按钮状态
     */
    private void updateControlButtons() {
        // The join button shows only for users not in the room; the buttons below are handled only
        // for the owner.
        binding.tvJoinGame.setVisibility(isSelfInRoom() ? View.GONE : View.VISIBLE);
        if (!isOwner) {
            return;
        }
        // Only punishment shows the complete-punishment button, and only task_sm shows the correct
        // and wrong buttons together with the judge guide when it is due.
        if (roomStateMachine.isPlan()) {
            binding.llSmIsCorrect.setVisibility(View.GONE);
            binding.tvCompletePunishment.setVisibility(View.GONE);
        } else if (roomStateMachine.isStart()) {
            binding.llSmIsCorrect.setVisibility(View.GONE);
            binding.tvCompletePunishment.setVisibility(View.GONE);
        } else if (roomStateMachine.isPunishment()) {
            binding.llSmIsCorrect.setVisibility(View.GONE);
            binding.tvCompletePunishment.setVisibility(View.VISIBLE);
        } else if (roomStateMachine.isTaskSg()) {
            binding.llSmIsCorrect.setVisibility(View.GONE);
            binding.tvCompletePunishment.setVisibility(View.GONE);
        } else if (roomStateMachine.isTaskSm()) {
            binding.llSmIsCorrect.setVisibility(View.VISIBLE);
            binding.tvCompletePunishment.setVisibility(View.GONE);
            if (GuideBubblePopup.shouldShowJudgeHelp()) {
                GuideBubblePopup guideBubblePopup = new GuideBubblePopup(Online2Activity.this);
                guideBubblePopup.showJudgeGuide(binding.llSmIsCorrect);
            }
        }
    }


    /**
     * 表情面板
     */
    private void toggleFacePanelByClick() {
        // Opening switches the chat to text input and hides the keyboard before the panel shows,
        // so the panel and the keyboard are not open together.
        if (isFacePanelShown) {
            hideFacePanel();
        } else {
            chatFragment.showTextInput();
            ActivityUtils.hideKeyboard(this);
            showFacePanel();
        }
    }

    private void hideFacePanel() {
        if (!isFacePanelShown) {
            return;
        }
        // Resets the function bar icons, then hides the panel and sets its height to 1 px rather
        // than 0.
        chatFuncFragment.resetIcons();
        FrameLayout panel = findView(R.id.fl_chat_face);
        panel.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) panel.getLayoutParams();
        lp.height = 1;
        panel.setLayoutParams(lp);
        isFacePanelShown = false;
    }

    /**
     * result is 1 for a correct answer and 0 for a wrong one, sent with the owner id. The observer
     * does nothing, so the screen changes only through later server events.
     */
    private void completeGame(int result) {
        if (roomInfo == null) {
            return;
        }
        if (completeGameViewModel == null) {
            completeGameViewModel = getViewModel(CompleteGameViewModel.class);
            completeGameViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean aBoolean) {
                }
            });
        }
        completeGameViewModel.completeGame(roomId, roomInfo.getRoom_owner_id(), result);
    }

    /**
     * 锁定位置
     */
    private void lockSeat(int index) {
        if (roomSeatLockViewModel == null) {
            // The observer does nothing here; seat lock changes reach the grid through the 1020
            // event handler.
            roomSeatLockViewModel = getViewModel(RoomSeatLockViewModel.class);
            roomSeatLockViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean aBoolean) {
                }
            });
        }
        // index is the grid position passed from onPlayerClick.
        roomSeatLockViewModel.lockSeat(roomId, index);
    }

    /**
     * 解锁位置
     */
    private void unlockSeat(int index) {
        if (roomSeatUnlockViewModel == null) {
            roomSeatUnlockViewModel = getViewModel(RoomSeatUnlockViewModel.class);
            roomSeatUnlockViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean aBoolean) {
                }
            });
        }
        roomSeatUnlockViewModel.unlockSeat(roomId, index);
    }

    private void updateApplyCount(int count) {
        applyCount = count;
        // Zero and negative counts hide the label. Positive counts show the text with the count in
        // brackets in yellow, and tapping it opens the application list for this room.
        if (applyCount == 0) {
            binding.tvApply.setVisibility(View.GONE);
        } else if (applyCount > 0) {
            binding.tvApply.setVisibility(View.VISIBLE);
            SpanUtils.Builder builder = SpanUtils.getBuilder(getString(R.string.game_player_apply));
            builder.append(String.format(getString(R.string.game_bracket), count));
            builder.setForegroundColor(ContextCompat.getColor(this, R.color.game_yellow));
            binding.tvApply.setText(builder.create());
            binding.tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinGameApplyActivity.start(Online2Activity.this, roomId);
                }
            });
        } else {
            binding.tvApply.setVisibility(View.GONE);
        }
    }


    /**
     * 申请加入游戏
     */
    private void applyToJoin() {
        if (applyJoinViewModel == null) {
            applyJoinViewModel = getViewModel(ApplyJoinViewModel.class);
            applyJoinViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean aBoolean) {
                    // roomInfo's apply_mike is read when the result arrives; the toast shows only
                    // when it equals 1.
                    if (roomInfo.getApply_mike() == 1) {
                        ToastManager.getInstance().showShort("申请成功，等待房主通过");
                    }
                }
            });
        }
        showLoading();
        applyJoinViewModel.hasPermission(roomId);
    }

    /**
     * 惩罚完成
     */
    private void submitPunishment() {
        if (roomInfo == null) {
            return;
        }
        if (completePunishViewModel == null) {
            completePunishViewModel = getViewModel(CompletePunishViewModel.class);
            completePunishViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean aBoolean) {
                    LogManager.getInstance().log("OnlineActivity - 完成惩罚");
                }
            });
        }
        showLoading();
        // The request is sent with the room owner id, not the room id.
        completePunishViewModel.hasPermission(roomInfo.getRoom_owner_id());
    }

    /**
     * 显示举报的选项
     */
    private void showReportOptions(final List<ReportTypeBean.DataBean.ListBean> items) {
        if (items == null) {
            return;
        }
        // Titles are collected in the same order as items, so a selected index maps back to the
        // same item; an existing dialog is reused with the new titles.
        ArrayList<String> listTitles = new ArrayList<>();
        for (ReportTypeBean.DataBean.ListBean bean : items) {
            listTitles.add(bean.getContent());
        }
        if (reportDialog == null) {
            reportDialog = ReportDialog.newInstance(listTitles);
        } else {
            reportDialog.setItems(listTitles);
        }
        reportDialog.setReportListener(new ReportDialog.ReportSubmitListener() {
            @Override
            public void onReportSelected(int itemIndex) {
                // An index at or past the end of items shows an error toast and keeps the dialog
                // open.
                if (items.size() <= itemIndex) {
                    ToastManager.getInstance().showShort(getString(R.string.game_report_choose_error));
                    return;
                }
                reportDialog.dismiss();
                // The report screen gets the type id, its text and the room's players converted to
                // report users.
                ReportActivity.start(Online2Activity.this, items.get(itemIndex).getId(), items.get(itemIndex).getContent(), PlayerConverter.toReportUsers(roomInfo.getPlayers()));
            }
        });
        reportDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onMessage(String message) {
        if (subjectViewModel == null) {
            subjectViewModel = getViewModel(SubjectViewModel.class);
            subjectViewModel.getLiveData().observe(this, new Observer<SubjectBean.DataBean>() {
                @Override
                public void onChanged(@Nullable SubjectBean.DataBean aBoolean) {
                    LogManager.getInstance().log("OnlineActivity - 成功选择惩罚方式");
                }
            });
        }
        // The message from the game listener is sent as a subject request with the "online" mode
        // string; the result is only logged.
        subjectViewModel.requestSubject(message, "online");
    }

    @Override
    public void onInviteConfirmed() {
        // 邀请好友的功能
        InvitePopup invitePopup = new InvitePopup(this, roomInfo.getInvite_content(), this);
        invitePopup.showPopupWindow();
    }

    @Override
    public void onSetting() {
        // 跳转到对应的页面
        CreateRoomActivity.start(this, "info", roomId, "");
    }

    @Override
    public void showMessage(String content) {
        ToastManager.getInstance().showShort(content);
    }

    @Override
    public void onFailure(String message) {
        ToastManager.getInstance().showShort(message);
    }

    private void startCountdown(int duration, boolean isVisible) {
        // A countdown still running stops, so one timer drives the label.
        cancelCountdown();
        binding.tvTimer.setVisibility(View.VISIBLE);
        // intervalRange(1, duration, 0, 1 s) emits 1 through duration, the first value at once and
        // then one per second, so the label counts from duration-1 down to 0. For example,
        // duration 3 shows 2, 1, 0, then 0 again on completion. A zero duration completes at once
        // and a negative one throws.
        timerDisposable = io.reactivex.Flowable.intervalRange(1L, duration, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        binding.tvTimer.setText(String.valueOf(duration - aLong));
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        binding.tvTimer.setText("0");
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // doFinally runs on completion, error or dispose; the label stays visible
                        // afterwards only when isVisible is true.
                        binding.tvTimer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                })
                .subscribe();
    }



    private void initiateKick(String playerId) {
        if (initiateKickViewModel == null) {
            initiateKickViewModel = getViewModel(InitiateKickViewModel.class);
            initiateKickViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean bean) {
                    // Loading is hidden when the kick request result arrives.
                    hideLoading();
                    ToastManager.getInstance().showShort("");
                }
            });
        }
        showLoading();
        initiateKickViewModel.kickPlayer(roomId, playerId);
    }

    @Override
    public void onKick(String playerId) {
        initiateKick(playerId);
    }

    @Override
    public void onSupport() {
        // Support sends vote 1 and oppose sends vote 0, for the room's current vote.
        voteKick(1);
    }

    @Override
    public void onOppose() {
        voteKick(0);
    }

    private void voteKick(int vote) {
        if (voteKickViewModel == null) {
            // No observer is attached, so the vote result is not shown on this screen.
            voteKickViewModel = getViewModel(VoteKickViewModel.class);
        }
        voteKickViewModel.vote(roomId, vote);
    }

    @Override
    public void onQuit() {
        // Left the seat: the room shows it without the user.
        loadRoomInfo();
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onLoginSuccess(String openId, String userName, String nickName, String head) {

    }

    @Override
    public void onCustomFaceClick(int position, Emoji emoji) {
    }

    /**
     * 从相册选择图片
     */
    public void pickPictures() {
        // Opens the gallery for images only. Picks whose real path resolves empty are dropped, and
        // only the first remaining path is sent to the chat.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        List<String> images = new ArrayList<>();
                        for (LocalMedia item : result) {
                            String filePath = UriUtils.getRealPath(Online2Activity.this, item.getPath());
                            if (!TextUtils.isEmpty(filePath)) {
                                images.add(filePath);
                            }
                        }
                        if (images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
                            chatFragment.sendImage(images.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void launch(Activity activity, String roomId) {
        // The default entry marks the visit as a first entry.
        launchRoom(activity, roomId, true);
    }

    public static void launchRoom(Activity activity, String roomId, boolean isFirstEnter) {
        Intent intent = new Intent(activity, Online2Activity.class);
        // initView reads both extras back under the same keys.
        intent.putExtra("room_id", roomId);
        intent.putExtra("is_first_enter", isFirstEnter);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_online;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setTranslucent(this, 0, null);
        // Registration routes tagged bus events to the @Subscribe methods here; onDestroy undoes
        // it.
        MyRxbus2.getInstance().register(this);
        initKeyboardListener();
        initRecyclerView();
        binding.rewardView.setGiftAdapter(new GiftRewardAdapter(this));
        // The function fragment exists before any room data arrives; its image action opens the
        // gallery.
        chatFuncFragment = ChatFuncFragment.newInstance();
        chatFuncFragment.setListener(new ChatFuncFragment.ChatFuncListener() {
            @Override
            public void onImageOpened() {
                pickPictures();
            }
        });
        FragmentUtils.show(getSupportFragmentManager(), R.id.fl_chat_func, chatFuncFragment);

        // The stage machine starts in plan so updateControlButtons can run safely before room info
        // arrives.
        roomStateMachine = new RoomStatus();
        roomStateMachine.setStage("plan");

        updateControlButtons();

        if (getIntent() != null) {
            // 房间号
            roomId = getIntent().getStringExtra("room_id");
            // The room id is also saved in the key-value store under the same key.
            KvStoreManager.getInstance().putString("room_id", roomId);
            // 是否是第一次进入
            isFirstEnter = getIntent().getBooleanExtra("is_first_enter", true);
            // Room info and the reward ranking load side by side; the seat grid fills only when
            // loadRoomInfo's result arrives.
            loadRoomInfo();
            // 获取赏金的排行榜
            loadRewardRanking();
        }
    }

    @Override
    protected QuitRoomViewModel createViewModel() {
        // This base view model handles the quit request sent by quitRoom, and initData observes
        // its result.
        return getViewModel(QuitRoomViewModel.class);
    }

    @Override
    protected void initListener() {
        //房间规则
        binding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refreshOnly is set before loading, so the result only refreshes the rule text
                // and shows the rule dialog.
                refreshOnly = true;
                loadRoomInfo();
            }
        });
        // 功能菜单
        binding.ivClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The popup is told whether the user owns the room, and it is shown at clFunc with
                // a Y offset of -80.
                new OnlineRoomFuncPopup(Online2Activity.this, Online2Activity.this, isOwner).setOffsetY(-80).showPopupWindow(binding.clFunc);
            }
        });
        // 退出房间
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // 麦克风开
        binding.tdMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启麦状态
                boolean isMicOpen = KvStoreManager.getInstance().getBoolean("game_mike", true);
                KvStoreManager.getInstance().putBoolean("game_mike", !isMicOpen);
                //切换麦克风状态
                toggleMic();
            }
        });
        // 开始游戏
        binding.tvStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the plan stage, a confirm dialog asks first; confirming starts the game
                // and dismisses the dialog.
                if (!roomStateMachine.isPlan()) {
                    confirmDialog = ConfirmDialog.newInstance("游戏进行中，是否进入下一轮游戏");
                    confirmDialog.setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            startGame();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show(getSupportFragmentManager());
                    return;
                }
                startGame();
            }
        });
        // 惩罚执行完毕
        binding.tvCompletePunishment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPunishment();
            }
        });
        // 回答正确
        binding.tvSmCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置本轮为胜利的状态
                completeGame(1);
            }
        });
        // 回答错误
        binding.tvSmError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置本轮为失败的状态
                completeGame(0);
            }
        });

        // 申请加入游戏
        binding.tvJoinGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyToJoin();
            }
        });

        // 奖励
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardRanking();
            }
        });
        // The share icon and all three ranking avatars open the same ranking dialog.
        binding.rankingAvatar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardRanking();
            }
        });

        binding.rankingAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardRanking();
            }
        });

        binding.rankingAvatar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardRanking();
            }
        });
    }

    @Override
    protected void initData() {
        // 观察退出房间的结果
        getViewModelInstance().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean.DataBean userBean) {
                // Any quit result, including null data, leaves the voice room and finishes the
                // activity.
                TrtcManager.getInstance().exitRoom();
                finish();
            }
        });
    }

    private void onPlayerClick(final int position) {
        // 座位状态
        boolean lockSeat = playerRecycler.getList().get(position).isLocked();
        boolean isEmpty = playerRecycler.getList().get(position).isEmpty();
        if (isOwner) {
            if (isEmpty) {
                if (lockSeat) {
                    // 解锁座位
                    BaseDialog alertDialog = TipDialog.newInstance("");
                    alertDialog.setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // position is sent as the seat index.
                            unlockSeat(position);
                        }
                    });
                    alertDialog.show(getSupportFragmentManager());
                } else {
                    // 锁定座位
                    BaseDialog alertDialog = TipDialog.newInstance("");
                    alertDialog.setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            lockSeat(position);
                        }
                    });
                    alertDialog.show(getSupportFragmentManager());
                }
            }
        } else {
            if (!lockSeat && isEmpty && !isSelfInRoom()) {
                BaseDialog joinApplyDialog = TipDialog.newInstance(getString(R.string.tip), getString(R.string.game_apply_join_game));
                joinApplyDialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        applyToJoin();
                    }
                });
                joinApplyDialog.show(getSupportFragmentManager());
            }
        }
        // 有人的座位，显示玩家信息
        if (!isEmpty && roomInfo != null) {
            // The item is read from playerList, the same list instance the adapter was given, so
            // the index matches the clicked seat.
            RoomPlayer item = playerList.get(position);
            showPlayerInfo(roomInfo.getRoom_owner_id(), item.getPlayerId());
        }
    }

    private void showGift(GameRoomTimBean.DataBean.GiftBean giftBean) {
        // A banner is queued on rewardView for every gift before any effect is chosen; the type
        // "reward" sets the item's last flag.
        GiftRewardItem item = new GiftRewardItem(giftBean.getUser_id_send(), giftBean.getUser_id_revd(),
                giftBean.getUser_name_send(), giftBean.getUser_img_send(), giftBean.getUser_name_revd(),
                giftBean.getUser_img_revd(), giftBean.getGift_id(), "", giftBean.getGift_img(),
                giftBean.getShow_time(), giftBean.getType().equals("reward"));
        item.setGiftNum(giftBean.getGift_num());
        binding.rewardView.put(item);
        String giftId = giftBean.getGift_id();
        if (TextUtils.isEmpty(giftId)) {
            return;
        }
        // Gift id 117 adds one bubble per gift unit. Other ids that have an SVGA name queue that
        // animation once per unit, through a single queue player created lazily.
        if (TextUtils.equals(giftId, "117")) {
            for (int i = 0; i < giftBean.getGift_num(); i++) {
                binding.bubbleView.addBubble();
            }
        } else if (!TextUtils.isEmpty(RoomSvgaEffect.getSvgaNameByCode(giftId))) {
            SVGAImageView svgaView = (SVGAImageView) findViewById(R.id.svga_iv);
            if (giftAnimator == null) {
                giftAnimator = new SvgaQueuePlayer(this, svgaView);
                giftAnimator.init();
            }
            for (int i = 0; i < giftBean.getGift_num(); i++) {
                giftAnimator.enqueue(RoomSvgaEffect.getSvgaNameByCode(giftId));
            }
        }
        // Ids known to RoomSvgaEffect also reload the ranking so the new totals appear.
        if (RoomSvgaEffect.containsCode(giftId)) {
            loadRewardRanking();
        }
    }

    private void updateRewardRanking(List<RewardRankingBean.DataBean.ListBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        binding.ivShare.setVisibility(View.VISIBLE);
        // One item shows only avatar 1, two items show avatars 1 and 2, and three or more show all
        // three; the loop below ignores items past the third.
        if (items.size() == 1) {
            if (binding.rankingAvatar1.getVisibility() == View.GONE) {
                binding.rankingAvatar1.setVisibility(View.VISIBLE);
            }
            if (binding.rankingAvatar2.getVisibility() == View.VISIBLE) {
                binding.rankingAvatar2.setVisibility(View.GONE);
            }
            if (binding.rankingAvatar3.getVisibility() == View.VISIBLE) {
                binding.rankingAvatar3.setVisibility(View.GONE);
            }
        } else if (items.size() == 2) {
            if (binding.rankingAvatar1.getVisibility() == View.GONE) {
                binding.rankingAvatar1.setVisibility(View.VISIBLE);
            }
            if (binding.rankingAvatar2.getVisibility() == View.GONE) {
                binding.rankingAvatar2.setVisibility(View.VISIBLE);
            }
            if (binding.rankingAvatar3.getVisibility() == View.VISIBLE) {
                binding.rankingAvatar3.setVisibility(View.GONE);
            }
        } else {
            if (binding.rankingAvatar1.getVisibility() == View.GONE) {
                binding.rankingAvatar1.setVisibility(View.VISIBLE);
            }
            if (binding.rankingAvatar2.getVisibility() == View.GONE) {
                binding.rankingAvatar2.setVisibility(View.VISIBLE);
            }
            if (binding.rankingAvatar3.getVisibility() == View.GONE) {
                binding.rankingAvatar3.setVisibility(View.VISIBLE);
            }
        }
        // Each avatar gets its user image, reward amount and zero-based rank.
        for (int i = 0; i < items.size(); i++) {
            RewardRankingBean.DataBean.ListBean item = items.get(i);
            if (i == 0) {
                binding.rankingAvatar1.setVisibility(View.VISIBLE);
                binding.rankingAvatar1.setAvatarIv(item.getUser_avatar());
                binding.rankingAvatar1.setNum(item.getReward_num());
                binding.rankingAvatar1.setRanking(0);
            } else if (i == 1) {
                binding.rankingAvatar2.setVisibility(View.VISIBLE);
                binding.rankingAvatar2.setAvatarIv(item.getUser_avatar());
                binding.rankingAvatar2.setNum(item.getReward_num());
                binding.rankingAvatar2.setRanking(1);
            } else if (i == 2) {
                binding.rankingAvatar3.setVisibility(View.VISIBLE);
                binding.rankingAvatar3.setAvatarIv(item.getUser_avatar());
                binding.rankingAvatar3.setNum(item.getReward_num());
                binding.rankingAvatar3.setRanking(2);
            }
        }
    }

    /**
     * 显示玩家信息
     */
    private void showPlayerInfo(String ownerId, String playerId) {
        PlayerInfoDialog infoDialog = PlayerInfoDialog.newInstance(roomId, ownerId, playerId);
        // This activity handles the dialog's kick, vote and quit actions.
        infoDialog.setListener(this);
        infoDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onAction(Object... payloads) {
        super.onAction(payloads);

        // payloads[0] must be an Integer action code. Codes 842 to 847 map to the face panel
        // toggle, the keyboard, hiding the panel, the photo, the voice toggle and the gift dialog.
        int code = (int) payloads[0];
        switch (code) {
            case 842:
                // 展示表情面板
                toggleFacePanelByClick();
                break;
            case 843:
                startNextRound();
                break;
            case 844:
                hideFacePanel();
                break;
            case 845:
                takePhoto();
                break;
            case 846:
                hideFacePanel();
                // Hides the face panel, then toggles voice input and syncs the mic icon.
                applyChatFuncState();
                break;
            case 847:
                showGiftRewardDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleResult(StatusResult responseBean) {
        super.handleResult(responseBean);
        String tag = responseBean.getState();
        // Only the state named after StartGameViewModel is handled: it re-enables the start button
        // that startGame disabled.
        switch (tag) {
            case "StartGameViewModel":
                binding.tvStartGame.setEnabled(true);
                break;
        }
    }
}
