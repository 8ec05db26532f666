/*
 * Shows a game room's group chat, filled from message history, from bus events for live chat and
 * game-system notices, and from the user's own text, image and audio sends. initData reads the
 * room id, entry timestamp and first-enter flag from the arguments; when it is not the first
 * entry, loadHistory pulls the room's history, drops messages older than the entry time and system
 * payloads aimed at other users, and turns the rest into MessageInfo rows. wrapContentView builds
 * the list and registers on the RxBus, and onDestroyView undoes that and stops the 15-second vote
 * countdown. Own sends add a row first and replace that row's element when the send succeeds.
 * Vote-card clicks go to SmVoteViewModel or to the listeners set by the host.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.google.gson.Gson;
import com.garlelio.zxpa.appbar.ImChatLoadMoreView;
import com.garlelio.zxpa.bean.GameRoomTimBean;
import com.garlelio.zxpa.bean.MessageInfo;
import com.garlelio.zxpa.bean.RxTimMessage;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.im2.GroupChatSender;
import com.garlelio.zxpa.message.callback.MessageListCallback;
import com.garlelio.zxpa.message.callback.MessageRecallCallback;
import com.garlelio.zxpa.message.callback.MessageResendCallback;
import com.garlelio.zxpa.message.callback.MessageSendCallback;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.callback.GameEventListener;
import com.garlelio.zxpa.module_game.callback.GameLifecycleListener;
import com.garlelio.zxpa.module_game.callback.GameMessageListener;
import com.garlelio.zxpa.module_game.callback.GameRoomListener;
import com.garlelio.zxpa.module_game.callback.GameStateListener;
import com.garlelio.zxpa.module_game.databinding.ChatLayoutBinding;
import com.garlelio.zxpa.module_game.online.barrage.SendBarrageViewModel;
import com.garlelio.zxpa.module_game.online.sm_vote.SmVoteViewModel;
import com.garlelio.zxpa.module_game.view.AudioInputPopup;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener interfaces so the delete, vote, punishment, chat-event and
 * comment callbacks all land on this fragment, and the audio popup's finish callback as well.
 * binding, activity, callback, rootView and findView come from the base class.
 */
public class RoomChatFragment extends BaseViewModelToolbarFragment<SendBarrageViewModel, ChatLayoutBinding> implements AudioInputPopup.OnRecordFinishListener, GameRoomListener, RoomChatAdapter.ChatEventListener, GameStateListener, GameEventListener, GameLifecycleListener {

    private static final String TAG = RoomChatFragment.class.getSimpleName();
    /**
     * The same list object is handed to the adapter when it is built, and loadHistory clears and
     * refills it before calling setNewData.
     */
    private List<MessageInfo> messages = new ArrayList<>();

    /**
     * Chooses what the send button does: true sends to the group chat through sendText, and false
     * sends a barrage through the ViewModel. setBarrageMode also forwards it to the adapter.
     */
    private boolean barrageMode = false;

    private ChatActionListener chatActionListener;
    private AudioInputPopup voiceRecorder;
    private MyRecyclerView<MessageInfo, RoomChatAdapter> recyclerView;
    private float touchStartY = 0;//手指触摸Y轴位置
    private boolean voiceCancelled = false;//触摸放开,是否取消发送语音
    private List<RoomInfoBean.PlayersBean> players;//房间内所有人的信息,用于根据userId匹配昵称和头像
    private GameMessageListener gameActionListener;
    private RoomChatAdapter chatAdapter;
    private Gson gson = new Gson();

    private String roomId;//房间id,根据此id拉取历史消息和获取对于房间的群聊
    private long createTime;//用户进入房间的时间戳，过滤此时间戳之前的聊天记录
    /**
     * When true, initData skips loadHistory, so the list starts empty.
     */
    private boolean firstEnter;

    /**
     * Created lazily by the first submitVote call and reused afterwards.
     */
    private SmVoteViewModel voteViewModel;

    /**
     * 15秒倒计时,结束时通过RxBus发送1006.
     */
    private CountDownTimer countDownTimer;

    /**
     * 开始倒计时.
     */
    private void startCountDown() {
        // A timer that is already running is not restarted. cancelCountDown nulls the field, which
        // lets a later call build a fresh 15-second timer.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Posts the bare integer 1006 on the bus when the countdown ends; onTick does
                    // nothing.
                    MyRxbus2.getInstance().send(1006);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 拉取历史消息
     */
    private void loadHistory() {
        // Asks for up to 1000 messages of this room. Both callbacks run asynchronously, so the
        // list may change in between.
        GroupChatSender.getInstance().getHistory(roomId, 1000, null, new MessageListCallback() {
            @Override
            public void onSuccess(List<TIMMessage> data) {
                // Clearing first keeps a repeated load from duplicating rows.
                messages.clear();
                int timID = data.size();
                // Walks the result from its last index down to 0, so the element at data's last
                // index becomes the first row.
                for (int i = timID - 1; i >= 0; i--) {
                    TIMMessage msg = data.get(i);
                    long aime = msg.timestamp();
                    // createTime must use the same unit as msg.timestamp(); otherwise the check
                    // keeps every message or drops every one.
                    if (aime < createTime) {  // 进入房间之前的消息不要
                        continue;
                    }
                    // Each element of a message becomes its own row, so a message with two
                    // elements yields two rows.
                    for (int j = 0; j < msg.getElementCount(); j++) {

                        TIMElem elem = msg.getElement(j);
                        TIMElemType elemType = elem.getType();
                        if (elemType == TIMElemType.Text){

                            String content = ((TIMTextElem) elem).getText();
                            // Text that begins with {"code" is treated as a game-system JSON
                            // payload. Any other text falls through and is shown as chat.
                            if (!TextUtils.isEmpty(content) && content.startsWith("{\"code\"")) {
                                // Gson parses the whole text into GameRoomTimBean, and text that
                                // does not parse throws out of this callback.
                                GameRoomTimBean bean = gson.fromJson(content, GameRoomTimBean.class);
                                // 判断是否是针对此用户的消息
                                if (bean.getData().getTarget_user() !=null && bean.getData().getTarget_user().size() >0) {
                                    boolean isTargetUser = false;
                                    for (GameRoomTimBean.DataBean.TargetUserBean targetUserBean : bean.getData().getTarget_user()) {
                                        if (TextUtils.equals(targetUserBean.getUser_id(), UserSession.getUserId())){
                                            isTargetUser = true;
                                        }
                                    }
                                    // Goes on to the next element, so a payload for other users
                                    // adds nothing.
                                    if (!isTargetUser) {
                                        continue;
                                    }
                                }
                                // Only codes accepted by isSystemCode become rows.
                                // buildGameMessage can also start or cancel the countdown during
                                // this replay.
                                if (isSystemCode(bean.getCode())){
                                    MessageInfo gameMessage = buildGameMessage(bean);
                                    messages.add(gameMessage);
                                }
                                // A payload is never shown as plain chat, even when its code is
                                // not displayed.
                                continue;
                            }
                        }
                        // fillUserInfo sets name and avatar only when the sender is in players.
                        MessageInfo info = new MessageInfo();
                        fillUserInfo(msg.getSender(), info);//为用户信息赋值
                        info.setElement(elem);//将获取的消息添加到data数据源，在adapter中处理消息
                        // Image rows get type 32, sound rows 48 and text rows 0. Any other element
                        // type, a face element for example, adds no row.
                        if (elemType == TIMElemType.Image) {
                            info.setMsgType(32);
                            messages.add(info);
                        } else if (elemType == TIMElemType.Sound) {
                            info.setMsgType(48);
                            messages.add(info);
                        } else if (elemType == TIMElemType.Text) {
                            String text = ((TIMTextElem) elem).getText();
                            Log.e("======", String.valueOf(text));
                            info.setMsgType(0);
                            messages.add(info);
                        }
                    }
                }
                // Hands the rebuilt list to the adapter and then scrolls to its last item.
                recyclerView.getRvAdapter().setNewData(messages);
                recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
            }

            @Override
            public void onError(String errMsg) {
                // On failure the error is only logged and the list stays as it was.
                Log.e(TAG, "获取历史消息：" + errMsg);
            }
        });

    }

    private String getInputText() {
        return binding.etInput.getText().toString();
    }

    /**
     * 初始化消息列表
     */
    private void initRecyclerView() {
        // The field is set here, and every method below that uses recyclerView relies on
        // wrapContentView having run first.
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setClickEmptyLoadEnable(false);
        chatAdapter = new RoomChatAdapter(messages);
        recyclerView.setNoDataView(R.layout.layout_null);
        // The fragment itself is passed as every adapter listener.
        chatAdapter.setDeleteListener(this);
        chatAdapter.setVoteListener(this);
        chatAdapter.setPunishmentListener(this);
        chatAdapter.setChatEventListener(this);
        chatAdapter.setCommentListener(this);
        //设置加载更多视图
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        // A custom load-more view is supplied through the config builder.
        builder.setLoadMoreView(new ImChatLoadMoreView());
        RecyclerViewConfig config = builder.build();
        recyclerView.setRvAdapter(chatAdapter, config);
    }

    /**
     * 切换输入框.
     * true 语音,false 输入框.
     *
     * @return true 显示语音按钮,false 显示输入框
     */
    public boolean toggleVoiceInput() {
        // The current visibility of llInput decides the direction. INVISIBLE keeps the hidden
        // view's layout space, so the bar does not jump.
        if (binding.llInput.getVisibility() == View.VISIBLE) {
            binding.btnAudio.setVisibility(View.VISIBLE);
            binding.llInput.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.btnAudio.setVisibility(View.INVISIBLE);
            binding.llInput.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 将recyclerView滑倒最底部
     */
    public void scrollToBottom() {
        // Scrolls to the adapter's last item, as getItemCount reports it.
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
    }

    @Override
    protected void initData() {
        super.initData();

        // The keys match the ones newInstance writes. Without arguments, roomId stays null,
        // createTime is 0 and firstEnter is false, so history is still requested.
        if (getArguments() != null) {
            roomId = getArguments().getString("room_id");
            createTime = getArguments().getLong("create_time");
            firstEnter = getArguments().getBoolean("is_first_enter");
        }
        if (!firstEnter) {
            loadHistory();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_room_chat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the timer from posting 1006 after the view is gone. unRegister
        // pairs with the register call in wrapContentView.
        cancelCountDown();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView2() {
        super.initView2();
        binding.etInput.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Reports action 843 to the base class's callback when the input field is tapped.
                callback.onAction(843);
            }
        });
        // Push-to-talk: press to start recording, slide up to cancel, release to stop.
        binding.btnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        // Raw screen Y is kept so that later MOVE events can measure the upward
                        // slide.
                        touchStartY = event.getRawY();
                        binding.btnAudio.setText(AppContext.getString(R.string.over_speak));
                        // Each press builds a new popup. The fragment is its finish listener, so a
                        // finished recording reaches onRecordFinished and then sendAudio.
                        voiceRecorder = new AudioInputPopup(activity);
                        voiceRecorder.setCallback(RoomChatFragment.this);
                        voiceRecorder.showPopupWindow();
                        voiceRecorder.startRecording();
                        break;
                    case MotionEvent.ACTION_MOVE: //移动
                        float touchNowY = event.getRawY();//触摸的Y坐标位置
                        // Y shrinks as the finger moves up. For example, a start of 1500 and a
                        // current 1250 give 250, which is more than 200, so the recording is
                        // cancelled; each further MOVE past that point cancels again.
                        if (touchStartY - touchNowY > 200) {//大于这个距离取消发送
                            voiceCancelled = true;
                            voiceRecorder.cancelRecord();
                            voiceRecorder.onDismiss();
                        }
                        break;
                    case MotionEvent.ACTION_UP://抬起
                    case MotionEvent.ACTION_CANCEL:
                        binding.btnAudio.setText(AppContext.getString(R.string.press_speak));
                        // Resets the flag so the next press starts uncancelled.
                        if (voiceCancelled) {//不发送语音
                            voiceCancelled = false;
                        } else {
                            // When the recording was not cancelled, it is stopped through the
                            // shared AudioPlayer and the popup is closed.
                            AudioPlayer.getInstance().stopRecord();// 停止录制
                            voiceRecorder.onDismiss();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }

        });
        binding.btnSend.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // barrageMode true posts the text to the group chat, and false sends it as a
                // barrage.
                if (barrageMode) {
                    sendText(getInputText());
                } else {
                    String inputText = getInputText();
                    sendBarrage(inputText);
                }
            }
        });
        binding.recyclerView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

            }
        });

    }

    /**
     * 接收腾讯云聊天消息
     * @param rxTimMessage
     */
    @Subscribe(eventTag = 2001)
    public void receiveRxChat(final RxTimMessage rxTimMessage) {
        // Bus events can arrive before the list exists or after it is torn down, so they are
        // ignored until both the view and the adapter are present.
        if (recyclerView == null || recyclerView.getRvAdapter() == null) {
            return;
        }
        TIMElemType elemType = null;
        String text = "";
        if (rxTimMessage != null && rxTimMessage.getElement() != null) {
            elemType = rxTimMessage.getElement().getType();
            TIMElem elem = rxTimMessage.getElement();
            if (elem instanceof TIMTextElem) {
                text = ((TIMTextElem) elem).getText();
            }
        }

        // Drops an event that has no element.
        if (elemType == null && TextUtils.isEmpty(text)) {
            return;
        }
        // Only text, image, sound and face elements are shown.
        if (elemType != TIMElemType.Text && elemType != TIMElemType.Image
                && elemType != TIMElemType.Sound && elemType != TIMElemType.Face) {
            return;
        }
        if (elemType == TIMElemType.Text && (TextUtils.isEmpty(text) || text.startsWith("{\"code\":"))) {
            // 过滤系统消息
            return;
        }

        final MessageInfo info = new MessageInfo();
        info.setElement(rxTimMessage.getElement());
        // The row type comes from the event itself, whereas loadHistory derives it from the
        // element type.
        info.setMsgType(rxTimMessage.getMsgType());
        // 如果没有消息，移除所有footView
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        fillUserInfo(rxTimMessage.getSendId(), info);//为用户信息赋值
        // The adapter is told about the row before it is added.
        recyclerView.getRvAdapter().setSelfInfo(info);
        recyclerView.getRvAdapter().addData(info);
        // The whole list is redrawn after the add, and then it scrolls to the end.
        recyclerView.getRvAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
    }

    /**
     * 系统消息通知.
     */
    @Subscribe(eventTag = 1111)
    public void receiveRxSystem(final GameRoomTimBean bean) {
        if (recyclerView == null || recyclerView.getRvAdapter() == null) {
            return;
        }
        final MessageInfo info = new MessageInfo();
        info.setGameRoomTimBean(bean);

        // Code 1010 is dropped. Every other code in this chain sets a row type. 1008 also stops
        // the countdown, and 1004 with is_vote 1 starts it.
        if (bean.getCode() == 1010) {
            return;
        } else if (bean.getCode() == 1008) {
            cancelCountDown();
            info.setMsgType(256);
        } else if (bean.getCode() == 1014) {
            info.setMsgType(256);
        } else if (bean.getCode() == 1016) {
            info.setMsgType(153);
        } else if (bean.getCode() == 1011) {
            info.setMsgType(278);
        } else if (bean.getCode() == 1012 ||
                bean.getCode() == 1001 ||
                bean.getCode() == 1002 ||
                bean.getCode() == 1003 ||
                bean.getCode() == 1006) {
            info.setMsgType(256);
        } else if (bean.getCode() == 1004) {
            if (bean.getData().getDelete().getIs_vote() == 1) { // 1为投票
                info.setMsgType(277);
                startCountDown();
            } else {
                info.setMsgType(256);
            }
        } else if (bean.getCode() == 1005) {
            info.setMsgType(276);
        } else if (bean.getCode() == 10000) {
            info.setMsgType(512);
        } else if (bean.getCode() == 10001) {
            info.setMsgType(513);
        } else if (bean.getCode() == 10002) {
            info.setMsgType(514);
        } else if (bean.getCode() == 10003) {
            info.setMsgType(515);
        } else if (bean.getCode() == 10004) {
            info.setMsgType(516);
        }

        // Codes that match no branch leave the type unset, and this check drops them when it reads
        // 0.
        if (info.getMsgType() == 0) {
            return;
        }

        // 如果没有消息，移除所有footView
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        // This check runs after the footers are removed, so an empty list simply gets the row
        // appended.
        if ((recyclerView.getRvAdapter().getData().size() == 0)) {
            recyclerView.getRvAdapter().addData(info);
            recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
        } else {
            // Looks at the last row, which is the one a repeated gift would merge into.
            int position = recyclerView.getList().size() - 1;
            // bean1 is read only inside the gift branch, where the last row also has type 153 like
            // the gift rows built here.
            GameRoomTimBean bean1 = recyclerView.getList().get(position).getGameRoomTimBean();
            // The incoming row's gift is fetched for every code but only used in the gift branch.
            GameRoomTimBean.DataBean.GiftBean oldG = info.getGameRoomTimBean().getData().getGift();
            // 与上一条相同的礼物消息合并数量
            if (bean.getCode() == 1016 &&
                    recyclerView.getList().get(position).getMsgType() == info.getMsgType()) {
                GameRoomTimBean.DataBean.GiftBean newG = bean1.getData().getGift();
                // Rows merge only when the gift id, the sender and the receiver all match.
                boolean b = TextUtils.equals(newG.getGift_id(), oldG.getGift_id())
                        && TextUtils.equals(newG.getUser_id_send(), oldG.getUser_id_send())
                        && TextUtils.equals(newG.getUser_id_revd(), oldG.getUser_id_revd());
               if (b) {
                   // The counts add into the new row. For example, a last row with 3 and an
                   // incoming 2 give a row with 5, which replaces the last one.
                   info.getGameRoomTimBean().getData().getGift().setGift_num(newG.getGift_num() + oldG.getGift_num());
                   // Replacing keeps the item count unchanged, so no scroll follows.
                   recyclerView.getRvAdapter().setData(position, info);
               } else {
                   recyclerView.getRvAdapter().addData(info);
                   recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
               }
            } else {
                recyclerView.getRvAdapter().addData(info);
                recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
            }
        }
    }

    @Override
    protected void initObserver() {
        // On each value from the barrage ViewModel's LiveData, this calls the base onEmptyState
        // and clears the input field.
        getViewModel().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean dataBean) {
                onEmptyState();
                binding.etInput.setText("");

            }
        });
    }

    /**
     * 删除最后一个字符
     */
    public void deleteLastChar() {
        // Deletion happens at the selection start rather than at the end of the text.
        int cursor = binding.etInput.getSelectionStart();
        Editable content = binding.etInput.getText();
        // Nothing lies before the cursor, so there is nothing to delete.
        if (cursor <= 0) {
            return;
        }
        boolean isDeletedEmoji = false;
        // Emoji codes end in ']' and start at the nearest '[' before it.
        if (content.charAt(cursor - 1) == ']') {
            for (int i = cursor - 2; i >= 0; i--) {
                // 找到最近的'['后判断是否组成一个表情
                if (content.charAt(i) == '[') {
                    // For example, with "hi[ab]" and the cursor at 6, the scan finds '[' at 2. If
                    // FaceManager accepts "[ab]", the range 2 to 6 is deleted and "hi" remains.
                    // Otherwise the loop stops and only ']' is removed.
                    if (FaceManager.isFaceChar(content.subSequence(i, cursor).toString())) {
                        content.delete(i, cursor);
                        isDeletedEmoji = true;
                    }
                    break;
                }
            }
        }
        if (!isDeletedEmoji) {
            content.delete(cursor - 1, cursor);
        }
    }

    public void requestInputFocus() {
        // The field is made focusable before focus is requested.
        binding.etInput.setFocusable(true);
        binding.etInput.setFocusableInTouchMode(true);
        binding.etInput.requestFocus();
    }

    public void showTextInput() {
        // Shows the same text-input state as the second branch of toggleVoiceInput.
        binding.btnAudio.setVisibility(View.INVISIBLE);
        binding.llInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {
    }

    /**
     * 取消倒计时.
     */
    public void cancelCountDown() {
        // Does nothing when no timer exists. Nulling the field lets startCountDown create a new
        // timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void sendBarrage(String message) {
        // Empty text is skipped without a message, unlike sendText, which shows a toast.
        if (!TextUtils.isEmpty(message)) {
            getViewModel().sendBarrage(roomId, message);
        }
    }

    /**
     * 发本地消息
     */
    private void sendText(String inputText) {

        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(inputText)) {
            ToastManager.getInstance().showShort(AppContext.getString(R.string.can_not_send_null));
            return;
        }
        // The row is added to the list before the network send, with the text kept in extra.
        MessageInfo info = new MessageInfo();
        info.setMsgType(0);
        info.setExtra(inputText);
        // 如果没有消息，移除所有footView
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        fillUserInfo(UserSession.getUserId(), info);//为用户信息赋值
        recyclerView.getRvAdapter().addData(info);
        // This is the index of the row just added. It is captured for the asynchronous success
        // callback.
        int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
        binding.etInput.setText("");
        int finalPosition = position;
        // The input is cleared before the send finishes, so the text that failed is not left in
        // the field.
        GroupChatSender.getInstance().sendText(roomId, inputText, new MessageRecallCallback() {
            @Override
            public void onSuccess(TIMMessage msg) {
                Log.d(TAG, "Send Text Success");
                LogManager.getInstance().log("sagdgadogn, 2, " + finalPosition);
                // Replaces the row's element with the first element of the sent message.
                recyclerView.getRvAdapter().updateElement(finalPosition, msg.getElement(0));
            }

            @Override
            public void onError(String errMsg) {
                ToastManager.getInstance().showShort(errMsg);
                Log.e(TAG, "Send Text Failure : " + errMsg);
                // A "no permission" error shows a second toast, the room-kick text, after the raw
                // error.
                if (errMsg.contains("no permission")) {
                    ToastManager.getInstance().showShort(AppContext.getString(R.string.game_system_kick_you_quiz_room));
                }
            }
        });
    }

    @Override
    public void onReady() {
        // A ready click submits vote action 1.
        submitVote(1);
    }

    @Override
    public void onAdventureSelected() {
        // The game listener is optional, and without one the click does nothing.
        if (gameActionListener != null) {
            gameActionListener.onMessage("adventure");
        }
    }

    @Override
    public void onClose() {
        // A close click submits vote action 0.
        submitVote(0);
    }

    @Override
    public void onJoin() {
        // Forwards a join click as support. Nothing happens when no listener is set.
        if (chatActionListener != null) {
            chatActionListener.onSupport();
        }
    }

    @Override
    protected SendBarrageViewModel createViewModel() {
        // The ViewModel is scoped to this fragment.
        return ViewModelProviders.of(RoomChatFragment.this).get(SendBarrageViewModel.class);
    }

    @Override
    public void onLeave() {
        // Forwards a leave click as opposition to the optional listener.
        if (chatActionListener != null) {
            chatActionListener.onOppose();
        }
    }

    @Override
    public void onTrueWordsSelected() {
        // Reports "true_words" to the optional game listener.
        if (gameActionListener != null) {
            gameActionListener.onMessage("true_words");
        }
    }

    /**
     * 发送图片消息
     */
    public void sendImage(String imagePath) {
        // Follows the same local-first pattern as sendText. The path is kept as imgUrl, and type
        // 32 matches history image rows.
        final MessageInfo info = new MessageInfo();
        info.setImgUrl(imagePath);
        info.setMsgType(32);
        // 如果没有消息，移除所有footView
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        fillUserInfo(UserSession.getUserId(), info);//为用户信息赋值
        recyclerView.getRvAdapter().addData(info);
        int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
        int finalPosition = position;
        GroupChatSender.getInstance().sendImages(roomId, imagePath,
                new MessageResendCallback() {
                    @Override
                    public void onSuccess(TIMMessage msg) {
                        Log.d(TAG, "Send Image Success");
                        recyclerView.getRvAdapter().updateElement(finalPosition, msg.getElement(0));
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastManager.getInstance().showShort(errMsg);
                        Log.e(TAG, "Send Image Failure : " + errMsg);
                        if (errMsg.contains("no permission")) {
                            ToastManager.getInstance().showShort(AppContext.getString(R.string.game_system_kick_you_quiz_room));
                        }
                    }
                });
    }

    public void setPlayers(List<RoomInfoBean.PlayersBean> players) {
        // fillUserInfo reads this list. Until it is set, rows get no user id, name or avatar.
        this.players = players;
    }

    public void setBarrageMode(boolean b) {
        this.barrageMode = b;
        // The adapter is told only when it already exists; otherwise just the field changes.
        if (chatAdapter != null) {
            chatAdapter.setJudge(b);
        }
    }

    /**
     * Support and oppose on the kick-vote card (named apart from the activity's onStart/onStop).
     */
    public interface ChatActionListener {

        /**
         * Called from onJoin.
         */
        void onSupport();

        /**
         * Called from onLeave.
         */
        void onOppose();
    }

    /**
     * The listener is optional; onJoin and onLeave check it for null.
     */
    public void setChatActionListener(ChatActionListener chatActionListener) {
        this.chatActionListener = chatActionListener;
    }

    public void setGameActionListener(GameMessageListener gameActionListener) {
        this.gameActionListener = gameActionListener;
    }

    /**
     * Writes the three keys that initData reads. Passing first as true skips the history load.
     */
    public static RoomChatFragment newInstance(String roomId, long createTime, boolean first) {
        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        args.putLong("create_time", createTime);
        args.putBoolean("is_first_enter", first);
        RoomChatFragment fragment = new RoomChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void sendAudio(String filePath, int duration) {
        final MessageInfo info = new MessageInfo();
        // 先添加进入列表，随后发送
        info.setMsgType(48);
        // The local file path and duration are shown until the send returns its element.
        info.setDataPath(filePath);
        info.setAudioTime(duration);
        // 如果没有消息，移除所有footView
        if ((recyclerView.getRvAdapter().getData().size() == 0)) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        fillUserInfo(UserSession.getUserId(), info);//为用户信息赋值
        recyclerView.getRvAdapter().addData(info);
        // This is the index of the row just added, used by the success callback.
        int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
        int finalPosition = position;
        GroupChatSender.getInstance().sendAudio(roomId, filePath, duration, new MessageSendCallback() {
            @Override
            public void onSuccess(TIMMessage msg) {
                Log.d(TAG, "Send Audio Success");
                // Replaces the local row's element with the first element of the sent audio
                // message.
                recyclerView.getRvAdapter().updateElement(finalPosition, msg.getElement(0));
            }

            @Override
            public void onError(String errMsg) {
                ToastManager.getInstance().showShort(errMsg);
                Log.e(TAG, "Send Audio Failure : " + errMsg);
                // A "no permission" error also shows the room-kick text.
                if (errMsg.contains("no permission")) {
                    ToastManager.getInstance().showShort(AppContext.getString(R.string.game_system_kick_you_quiz_room));
                }
            }
        });
    }

    private void submitVote(int action) {
        // The ViewModel is created on the first vote, and an observer with an empty body is
        // attached once at that point.
        if (voteViewModel == null) {
            voteViewModel = getViewModel(SmVoteViewModel.class);
            voteViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {

                }
            });
        }
        // Sends the action for this room: 1 comes from onReady and 0 from onClose.
        voteViewModel.submitVote(roomId, action);
    }

    @Override
    protected View wrapContentView(View baseView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns the base class's rootView rather than baseView.
        super.wrapContentView(baseView, inflater, container, savedInstanceState);
        // The list must be built before registering on the bus, because the subscriber methods
        // check for it.
        initRecyclerView();
        // Registration lets the @Subscribe methods receive bus events. onDestroyView unregisters.
        MyRxbus2.getInstance().register(this);
        return rootView;
    }

    /**
     * 生成系统消息MessageInfo
     * @param bean 腾讯接收的系统消息
     * @return MessageInfo
     */
    public MessageInfo buildGameMessage(GameRoomTimBean bean) {
        // Returns null when the list is not ready, just as it does for code 1010.
        if (recyclerView == null || recyclerView.getRvAdapter() == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setGameRoomTimBean(bean);
        if (bean.getCode() == 1010) {
            return null;
        }
        // The mapping follows receiveRxSystem, but it does no gift merging and no check for code
        // 0. A code that matches nothing returns a row with its type unset, so loadHistory filters
        // codes with isSystemCode first.
        if (bean.getCode() == 1008) {
            cancelCountDown();
            info.setMsgType(256);
        } else if (bean.getCode() == 1014 ||
                bean.getCode() == 1012 ||
                bean.getCode() == 1001 ||
                bean.getCode() == 1002 ||
                bean.getCode() == 1003 ||
                bean.getCode() == 1006) {
            info.setMsgType(256);
        } else if (bean.getCode() == 1016) {
            info.setMsgType(153);
        } else if (bean.getCode() == 1011) {
            info.setMsgType(278);
        } else if (bean.getCode() == 1004) {
            if (bean.getData().getDelete().getIs_vote() == 1) { // 1为投票
                info.setMsgType(277);
                // A vote notice starts the countdown here too, including when it is replayed from
                // history.
                startCountDown();
            } else {
                info.setMsgType(256);
            }
        } else if (bean.getCode() == 1005) {
            info.setMsgType(276);
        } else if (bean.getCode() == 10000) {
            info.setMsgType(512);
        } else if (bean.getCode() == 10001) {
            info.setMsgType(513);
        } else if (bean.getCode() == 10002) {
            info.setMsgType(514);
        } else if (bean.getCode() == 10003) {
            info.setMsgType(515);
        } else if (bean.getCode() == 10004) {
            info.setMsgType(516);
        }
        return info;
    }

    /**
     * 为用户详细信息赋值
     *
     * @param userId 用户 id
     * @param info   实体类
     */
    private MessageInfo fillUserInfo(String userId, MessageInfo info) {
        // Does a linear scan and stops at the first player whose id matches. With no match, or
        // with a null userId, info is returned unchanged.
        if (players != null && !players.isEmpty()) {
            for (RoomInfoBean.PlayersBean player : players) {
                if (userId != null && userId.equals(player.getUser_id())) {
                    info.setUserId(userId);
                    info.setUserName(player.getUser_name());
                    info.setUserAvatar(player.getUser_avatar_url());
                    break;
                }
            }
        }
        return info;
    }

    // 插入表情
    public void insertEmoji(Emoji emoji) {
        // Inserts the emoji's filter text at the selection start.
        int cursor = binding.etInput.getSelectionStart();
        Editable content = binding.etInput.getText();//获得edittext内容
        // 将表情插入当前光标所在位置
        content.insert(cursor, emoji.getFilter());//光标所在
        // 设置新文本
        FaceManager.handlerEmojiText(binding.etInput, content.toString(), false);
    }

    @Override
    public void onRecordFinished(String path, int duration) {
        // The audio popup calls this when a recording ends, and the result is sent as an audio
        // row.
        sendAudio(path, duration);
    }

    /**
     * This list must match the codes buildGameMessage maps to a type. Code 1010, which that method
     * discards, is left out.
     */
    private boolean isSystemCode(int code) {
        // 需要显示的系统消息code
        if (code == 1001
                || code == 1002
                || code == 1003
                || code == 1004
                || code == 1005
                || code == 1006
                || code == 1008
                || code == 1011
                || code == 1012
                || code == 1014
                || code == 1016
                || code == 10000
                || code == 10001
                || code == 10002
                || code == 10003
                || code == 10004) {
            return true;
        }
        return false;
    }

}
