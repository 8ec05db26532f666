/*
 * Binds a game room's chat list, picking a layout and a render method for each MessageInfo from
 * its item type. Chat text, images and voice come from Tencent IM elements. A message with no
 * element yet is drawn as the local user's pending copy with a progress view. Game events are
 * built as highlighted text from the message's GameRoomTimBean payload; their buttons call
 * listeners that the host supplies through the setters, and those listeners are read only when a
 * button is clicked. The judge flag and selfInfo are read at bind time, so changes reach only rows
 * bound afterwards.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.bean.GameRoomTimBean;
import com.garlelio.zxpa.bean.MessageInfo;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.callback.GameEventListener;
import com.garlelio.zxpa.module_game.callback.GameLifecycleListener;
import com.garlelio.zxpa.module_game.callback.GameRoomListener;
import com.garlelio.zxpa.module_game.callback.GameStateListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter. The constructor maps each item type to a layout, and convert sends each row
 * to one render method by the same type.
 */
public class RoomChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Reused gallery list that previewImage clears and refills on every image click. It is null
     * until the first click.
     */
    private List<PreviewPicBean> previewPics;
    /**
     * Used only by renderComment. Each of the four listener fields may be null, and every click
     * handler checks for null before calling it.
     */
    private GameEventListener commentListener;
    /**
     * Used only by renderDelete, which serves the CHAT_TYPE_VOTE rows.
     */
    private GameRoomListener commentListener2;
    /**
     * Used only by renderVote, which serves the CHAT_TYPE_SM_VOTE rows.
     */
    private GameLifecycleListener voteListener;
    private GameStateListener punishmentListener;
    /**
     * Read in renderVote on each bind to show or hide both vote buttons.
     */
    private boolean isJudge;
    /**
     * The local user's message identity. convert copies its avatar and name onto matching items.
     */
    private MessageInfo selfInfo;

    /**
     * Item type values that MessageInfo.getItemType must return. Several types share
     * item_game_system_text and so write to tv_text, and both vote types share game_item_chat_vote
     * with its btn_support and btn_oppose buttons.
     */
    private static final int CHAT_TYPE_TEXT = 0;
    private static final int CHAT_TYPE_IMAGE = 32;
    private static final int CHAT_TYPE_AUDIO = 48;
    private static final int CHAT_TYPE_GIFT = 153;
    private static final int CHAT_TYPE_SYSTEM = 256;
    private static final int CHAT_TYPE_PULISHMENT = 276;
    private static final int CHAT_TYPE_VOTE = 277;
    private static final int CHAT_TYPE_SGS_SUBJECT = 278;
    private static final int CHAT_TYPE_COMMENT = 279;
    private static final int CHAT_TYPE_SGS_WORD_HINT = 512;
    private static final int CHAT_TYPE_SGS_SENTENCE = 513;
    private static final int CHAT_TYPE_SUBJECT_ONE_WORD = 514;
    private static final int CHAT_TYPE_SM_VOTE = 515;
    private static final int CHAT_TYPE_SENTENCE_RESULT = 516;

    /**
     * Every render method looks up view ids by the layout registered here for its type. Changing a
     * layout therefore means checking the ids that its render method uses.
     */
    public RoomChatAdapter(List<MessageInfo> data) {
        super(data);
        addItemType(CHAT_TYPE_TEXT, R.layout.item_game_chat_text);
        addItemType(CHAT_TYPE_IMAGE, R.layout.item_game_chat_image);
        addItemType(CHAT_TYPE_AUDIO, R.layout.item_game_chat_audio);

        addItemType(CHAT_TYPE_SYSTEM, R.layout.item_game_chat_system);
        addItemType(CHAT_TYPE_PULISHMENT, R.layout.game_item_chat_choose_punishment);
        addItemType(CHAT_TYPE_VOTE, R.layout.game_item_chat_vote);
        addItemType(CHAT_TYPE_SGS_SUBJECT, R.layout.game_item_subject);
        addItemType(CHAT_TYPE_COMMENT, R.layout.game_item_comment);
        addItemType(CHAT_TYPE_GIFT, R.layout.item_game_system_text);

        addItemType(CHAT_TYPE_SGS_WORD_HINT, R.layout.item_game_system_text);
        addItemType(CHAT_TYPE_SGS_SENTENCE, R.layout.item_game_system_text);
        addItemType(CHAT_TYPE_SUBJECT_ONE_WORD, R.layout.item_game_system_text);
        addItemType(CHAT_TYPE_SM_VOTE, R.layout.game_item_chat_vote);
        addItemType(CHAT_TYPE_SENTENCE_RESULT, R.layout.item_game_system_text);
        addItemType(CHAT_TYPE_SENTENCE_RESULT, R.layout.item_game_system_text);
    }

    /**
     * 设置我的Info
     */
    public void setSelfInfo(MessageInfo selfInfo) {
        // Read only while binding. Rows already on screen keep the old name and avatar until they
        // are bound again.
        this.selfInfo = selfInfo;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo item) {
        // Overwrites the item in the data list itself, so the change stays after later rebinds. If
        // selfInfo or its user id is null, no item is touched.
        if (selfInfo != null && selfInfo.getUserId() != null && selfInfo.getUserId().equals(item.getUserId())) {
            item.setUserAvatar(selfInfo.getUserAvatar());
            item.setUserName(selfInfo.getUserName());
        }
        // CHAT_TYPE_VOTE rows go to renderDelete, and CHAT_TYPE_SM_VOTE rows go to renderVote. A
        // type that matches no case leaves the recycled views as they were.
        switch (item.getItemType()) {
            case CHAT_TYPE_TEXT:
                renderText(helper, item);
                break;
            case CHAT_TYPE_IMAGE:
                renderImage(helper, item);
                break;
            case CHAT_TYPE_AUDIO:
                renderAudio(helper, item);
                break;
            case CHAT_TYPE_SYSTEM:
                renderSystem(helper, item);
                break;
            case CHAT_TYPE_PULISHMENT:
                renderPunishment(helper, item);
                break;
            case CHAT_TYPE_VOTE:
                renderDelete(helper, item);
                break;
            case CHAT_TYPE_SGS_SUBJECT:
                renderTopic(helper, item);
                break;
            case CHAT_TYPE_COMMENT:
                renderComment(helper, item);
                break;
            case CHAT_TYPE_GIFT:
                renderGift(helper, item);
                break;

            case CHAT_TYPE_SM_VOTE:
                renderVote(helper, item);
                break;
            case CHAT_TYPE_SGS_SENTENCE:
                renderSgsSentence(helper, item);
                break;
            case CHAT_TYPE_SENTENCE_RESULT:
                renderSentenceResult(helper, item);
                break;
            case CHAT_TYPE_SUBJECT_ONE_WORD:
                renderSubject(helper, item);
                break;
            case CHAT_TYPE_SGS_WORD_HINT:
                renderSgsSubjectHint(helper, item);
                break;
        }
    }

    /**
     * 您说我猜-the word
     *
     */
    private void renderSgsSubjectHint(BaseViewHolder helper, MessageInfo item) {
        // Expects the payload, its data and sgs_subject all to be non-null for this item type.
        GameRoomTimBean.DataBean.SgsSubject subject = item.getGameRoomTimBean().getData().getSgs_subject();
        String first;
        // 发起猜词问题的人，其他人看不见
        if (TextUtils.equals(subject.getUser_id(), UserSession.getUserId())) {

            // Only the user whose id equals the subject's user_id sees the real word. Everyone
            // else gets the fixed four-asterisk mask in the same yellow span.
            first = subject.getContent();
        } else {
            first = "****";
        }
        //您说我猜 本场的题目为“吃素”（仅受惩罚者可见） 请 @ 用户名 描述该题目，不得出现题目的文字包括谐音，其他人在60s内根据描述在 文本框 以 文字 回答
        SpanUtils.Builder builder = SpanUtils.getBuilder("本场你说我猜题目为“");
        builder.append(first);
        // In this builder, each setForegroundColor call follows the segment it colors. Here the
        // word, the mention, "文本框" and "文字" turn yellow, and the joining text keeps the default
        // color.
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("” （仅受惩罚者可见）请 ");
        builder.append("@" + subject.getUser_name());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" 描述该题目，不得出现题目的文字包括谐音，其他人在60s内根据描述在");
        builder.append("文本框");
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("中以");
        builder.append("文字");
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("回答");
        SpannableStringBuilder content = builder.create();

        // tv_text comes from the shared item_game_system_text layout.
        helper.setText(R.id.tv_text, content);
    }


    /**
     * 你说我猜本轮结果
     */
    private void renderSgsSentence(BaseViewHolder helper, MessageInfo item) {
        GameRoomTimBean.DataBean.SgsSentence sentence =  item.getGameRoomTimBean().getData().getSgs_sentence();

        SpannableStringBuilder content;
        // 1 成功完成,  其他 惩罚
        if (sentence.getSuccess() == 1) {
            //本场的题目为“”，@名字回答正确，@画词人名字完成了本轮你说我猜，可开始新一轮你说我猜。
            SpanUtils.Builder builder = SpanUtils.getBuilder("本场的题目为“");
            // Success branch. The topic, the name of the user who answered and the name of the
            // user who set the round are each highlighted.
            builder.append(sentence.getContent());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append("”，");
            builder.append(" @" + sentence.getAnswer_name());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append(" 回答正确，");
            builder.append(" @" + sentence.getUser_name());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append(" 完成了本轮你说我猜，可开始新一轮你说我猜。");
            content =  builder.create();
        } else {
            // 本场的题目为“”，在规定时间内没有人答出，@画词人名字请接受惩罚：…惩罚完成后，可开始新一轮你说我猜。
            SpanUtils.Builder builder = SpanUtils.getBuilder("本场的题目为“");
            builder.append(sentence.getContent());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append("”，在规定时间内没有人答出，");
            builder.append(" @" + sentence.getUser_name());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            // The punishment text is joined into the same plain segment, so it is not highlighted.
            builder.append("请接受惩罚：" + sentence.getPunish_subject() + "惩罚完成后，可开始新一轮你说我猜。");
            content = builder.create();
        }
        helper.setText(R.id.tv_text, content);
    }

    /**
     * 受惩罚者选择惩罚方式（真心话/大冒险）
     */
    private void renderPunishment(BaseViewHolder helper, MessageInfo item) {
        // The chosen flag lives on this bean inside the item. A choice therefore survives rebinds
        // of the same row, but it is recorded only in this local copy.
        final GameRoomTimBean.DataBean.PunishmentBean punishment = item.getGameRoomTimBean().getData().getPulishment();

        // @名字 接受惩罚，请选择
        helper.setText(R.id.tv_content, "@" + punishment.getName() + " 接受惩罚，请选择");

        // Checks run in this order: a null listener makes the click do nothing, a user other than
        // the punished one gets a toast, and a punished user who has already chosen gets a toast.
        // Only then is the listener called and the flag set.
        helper.setOnClickListener(R.id.btn_adventure, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (punishmentListener != null) {
                    if (UserSession.getUserId().equals(punishment.getId())) {
                        // 是否已经选择了
                        if (punishment.isChose()) {
                            ToastManager.getInstance().showShort(AppContext.getString(R.string.game_you_has_chose));
                        } else {
                            // 大冒险
                            punishmentListener.onAdventureSelected();
                            // Both buttons set the same flag, so after one choice the other button
                            // also answers with the "already chose" toast.
                            punishment.setChose(true);
                        }
                    } else {
                        ToastManager.getInstance().showShort(AppContext.getString(R.string.game_you_not_receive_punishment));
                    }
                }
            }
        });
        // Mirrors the adventure button above, but calls onTrueWordsSelected instead.
        helper.setOnClickListener(R.id.btn_real, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (punishmentListener != null) {
                    if (UserSession.getUserId().equals(punishment.getId())) {
                        if (punishment.isChose()) {
                            ToastManager.getInstance().showShort(AppContext.getString(R.string.game_you_has_chose));
                        } else {
                            // 真心话
                            punishmentListener.onTrueWordsSelected();
                            punishment.setChose(true);
                        }
                    } else {
                        ToastManager.getInstance().showShort(AppContext.getString(R.string.game_you_not_receive_punishment));
                    }

                }
            }
        });
    }

    /**
     * 渲染造句题目
     */
    private void renderSubject(BaseViewHolder helper, MessageInfo item) {
        //@画词人，请用 一个字 造句，限定时间内完成，房主将判定造句是否正确。
        GameRoomTimBean.DataBean.SgsSubject subject = item.getGameRoomTimBean().getData().getSgs_subject();

        // The mention and the given character are yellow. getTime is printed as a count of
        // seconds.
        SpanUtils.Builder builder = SpanUtils.getBuilder("@" + subject.getUser_name());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" 请用 ");
        builder.append(subject.getContent());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("造句，" + subject.getTime() + "s内完成，房主将判定造句是否正确。");

        SpannableStringBuilder content = builder.create();
        helper.setText(R.id.tv_text, content);
    }

    /**
     * 本轮闲聊话题
     */
    private void renderTopic(BaseViewHolder helper, MessageInfo item) {
        GameRoomTimBean.DataBean.SubjectBean subject = item.getGameRoomTimBean().getData().getSubject();
        // highlightMentions colors only the first "@name" in the content and returns null when the
        // content is empty.
        helper.setText(R.id.tv_content, highlightMentions(subject.getContent()));
        // The topic is inserted into the format string resource through String.format.
        helper.setText(R.id.tv_subject, String.format(AppContext.getString(R.string.game_please_listen_subject), subject.getTopic()));
    }

    /**
     * 删除玩家投票
     */
    private void renderDelete(BaseViewHolder helper, MessageInfo item) {
        // init_name is the player who started the vote, and del_name is the player who would be
        // removed. Both are shown with a yellow "@" in front.
        GameRoomTimBean.DataBean.DeleteBean delete = item.getGameRoomTimBean().getData().getDelete();

        SpanUtils.Builder builder =  SpanUtils.getBuilder("@");
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(delete.getInit_name());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" ");
        builder.append(mContext.getString(R.string.game_launch_delete_player));
        builder.append("@");
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(delete.getDel_name());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" ");
        builder.append(mContext.getString(R.string.game_please_vote_in_rule_time));
        helper.setText(R.id.tv_content, builder.create());

        // Support calls onJoin and oppose calls onLeave on the listener given to
        // setDeleteListener. These buttons are shown to everyone, unlike the judge-only buttons in
        // renderVote.
        helper.setOnClickListener(R.id.btn_support, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (commentListener2 != null) {
                    commentListener2.onJoin();
                }
            }
        });
        helper.setOnClickListener(R.id.btn_oppose, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (commentListener2 != null) {
                    commentListener2.onLeave();
                }
            }
        });
    }

    /**
     * 渲染点评
     */
    private void renderComment(BaseViewHolder helper, MessageInfo item) {
        //@用户名 进行了大冒险 点评”他人点评的按键
        GameRoomTimBean.DataBean.PunishmentBean punishment = item.getGameRoomTimBean().getData().getPulishment();

        // The name here has no "@" in front, unlike the other event rows.
        SpanUtils.Builder builder = SpanUtils.getBuilder(punishment.getName());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(AppContext.getString(R.string.game_comment_punishment));
        helper.setText(R.id.tv_content, builder.create());
        // Good calls onGamePause and bad calls onGameResume on the listener given to setCommentListener.
        helper.setOnClickListener(R.id.btn_good, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.onGamePause();
                }
            }
        });
        helper.setOnClickListener(R.id.btn_bad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.onGameResume();
                }
            }
        });
    }

    /**
     * 打赏
     */
    private void renderGift(BaseViewHolder helper, MessageInfo item) {
        GameRoomTimBean.DataBean.GiftBean gift = item.getGameRoomTimBean().getData().getGift();

        // Any gift type other than "reward", including null, gets the "diss" label. For example, a
        // reward of 3 roses from A to B reads "@A  打赏 @B  rose×3".
        String type = "diss";
        if (TextUtils.equals(gift.getType(), "reward")) {
            type = "打赏";
        }
        SpanUtils.Builder builder = SpanUtils.getBuilder("@" + gift.getUser_name_send());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("  " + type);
        builder.append(" @" + gift.getUser_name_revd());
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append("  " + gift.getGift_name() + "×" + gift.getGift_num());

        SpannableStringBuilder content = builder.create();
        helper.setText(R.id.tv_text, content);
    }

    /**
     * 渲染投票
     */
    private void renderVote(BaseViewHolder helper, MessageInfo item) {
        //@画词人名字 完成了造句，请评判他的造句是否正确，当投票不正确超过（包括）半数，@画词人名字 将接受真心话大冒险惩罚，请在15秒内投票。
        String name = item.getGameRoomTimBean().getData().getSm_vote().getUser_name();

        // The labels are set on every bind because this layout is shared with the deletion vote,
        // whose rows use the same two buttons.
        helper.setText(R.id.btn_support, "正确").setText(R.id.btn_oppose, "不正确");

        View v_support = helper.getView(R.id.btn_support);
        View v_oppose = helper.getView(R.id.btn_oppose);
        // Non-judges see no buttons. Visibility is set on both branches because recycled views
        // would otherwise keep the last row's state.
        v_support.setVisibility( isJudge ? View.VISIBLE : View.GONE);
        v_oppose.setVisibility( isJudge ? View.VISIBLE : View.GONE);
        // Correct calls onReady and incorrect calls onClose on the listener given to
        // setVoteListener.
        v_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteListener != null) {
                    voteListener.onReady();
                }
            }
        });
        v_oppose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteListener != null) {
                    voteListener.onClose();
                }
            }
        });

        SpanUtils.Builder builder = SpanUtils.getBuilder("@" + name);
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" 完成了造句，请评判他的造句是否正确，当投票不正确超过（包括）半数，");
        builder.append("@" + name);
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        builder.append(" 将接受真心话大冒险惩罚，请在15秒内投票");
        SpannableStringBuilder content = builder.create();
        helper.setText(R.id.tv_content, content);
    }

    /**
     * 一字组句者造句结果
     */
    private void renderSentenceResult(BaseViewHolder helper, MessageInfo item) {
        GameRoomTimBean.DataBean.SmSentence sentence = item.getGameRoomTimBean().getData().getSm_sentence();
        SpannableStringBuilder content;
        // 组句结果    1 正确 ； 其他 错误
        if (sentence.getSuccess() == 1) {
            //房主判定造句【正确】，即将开始新一轮 脑洞造句。
            content = SpanUtils.getBuilder("房主判定造句【正确】，即将开始新一轮脑洞造句。").create();
        } else {
            //房主判定造句【错误】，请@用户名 接受惩罚：”真心话大冒险“惩罚完成后，可开始新一轮脑洞造句。
            SpanUtils.Builder builder = SpanUtils.getBuilder("房主判定造句【错误】，请");
            builder.append("@" + sentence.getUser_name());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append("接受惩罚：");
            // The sentence's content holds the punishment text that is shown in yellow.
            builder.append(sentence.getContent());
            builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder.append("惩罚完成后，可开始新一轮脑洞造句。");
            content = builder.create();
        }
        helper.setText(R.id.tv_text, content);
    }

    /**
     * 渲染系统消息
     */
    private void renderSystem(BaseViewHolder helper, MessageInfo messageInfo) {
        // The payload code picks both the source field and the format. Codes with no case fall to
        // the default branch, which shows data.content as plain text.
        int code = messageInfo.getGameRoomTimBean().getCode();

        switch (code) {
            // Join confirmation built from data.content. See buildJoinMessage.
            case  1001: {
                String name = messageInfo.getGameRoomTimBean().getData().getContent();
                SpannableStringBuilder content = buildJoinMessage(name);
                helper.setText(R.id.tv_system, content);
                break;
            }
            case 1002: {
                // The joined and left cases read refresh_room_info.content and prefix it with a
                // yellow "@".
                String roomInfoContent = messageInfo.getGameRoomTimBean().getData().getRefresh_room_info().getContent();
                SpanUtils.Builder builder = SpanUtils.getBuilder("@" + roomInfoContent);
                builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                builder.append(" 加入了游戏");
                SpannableStringBuilder content = builder.create();
                helper.setText(R.id.tv_system, content);

                break;
            }
            case 1003: {
                String roomInfoContent = messageInfo.getGameRoomTimBean().getData().getRefresh_room_info().getContent();

                SpanUtils.Builder builder = SpanUtils.getBuilder("@" + roomInfoContent);
                builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                builder.append(" 离开了游戏");
                SpannableStringBuilder content = builder.create();
                helper.setText(R.id.tv_system, content);
                break;
            }

            case 1014: {
                String s = messageInfo.getGameRoomTimBean().getData().getRefresh_room_info().getContent();

                // highlightMentions returns null on empty text, so an empty span is used instead
                // and the view is cleared rather than left with recycled text.
                SpannableStringBuilder builder = highlightMentions(s);
                if (builder == null) {
                    builder = new SpannableStringBuilder("");
                }

                helper.setText(R.id.tv_system, builder);
                break;
            }
            case 1012: {
                String content1 = messageInfo.getGameRoomTimBean().getData().getComplete().getContent();
                SpannableStringBuilder builder1 = highlightMentions(content1);
                if (builder1 == null) {
                    builder1 = new SpannableStringBuilder("");
                }
                helper.setText(R.id.tv_system, builder1);
                break;
            }
            case 1008: {
                String content = messageInfo.getGameRoomTimBean().getData().getVote_result().getContent();
                // The vote result is shown as plain text with no highlight.
                helper.setText(R.id.tv_system, content);
                break;
            }
            case 1006: {
                String content = messageInfo.getGameRoomTimBean().getData().getContent();

                SpannableStringBuilder builder1 = highlightMentions(content);
                if (builder1 == null) {
                    builder1 = new SpannableStringBuilder("");
                }
                helper.setText(R.id.tv_system, builder1);
                break;
            }
            default:
                helper.setText(R.id.tv_system, messageInfo.getGameRoomTimBean().getData().getContent());
                break;
        }
    }


    private SpannableStringBuilder buildJoinMessage(String name) {
        // An empty or null name becomes a single space, so the row reads "@  加入游戏成功…" with the "@"
        // still yellow.
        SpanUtils.Builder builder = SpanUtils.getBuilder("@" + (TextUtils.isEmpty(name) ? " " : name));
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        //加入游戏成功，本轮结束后, 立即自动上麦
        builder.append(" 加入游戏成功，本轮结束后");
        // This trailing phrase is a separate segment so that only it, and not the middle clause,
        // turns yellow.
        builder.append("立即自动上麦");
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        SpannableStringBuilder content = builder.create();

        return content;
    }

    /**
     * 将消息内容中的@开头的部分高亮显示，内容为空时返回 null
     */
    private SpannableStringBuilder highlightMentions(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableStringBuilder builder;

        // Only the first "@" is used. The mention runs from it up to, but not including, the first
        // space after it.
        int startIndex = content.indexOf("@");

        int splitIndex = content.indexOf(" ", startIndex);

        // No "@", or an "@" with no space after it, gives the whole text unhighlighted. For
        // example, "Hi @Tom" has no later space and stays plain.
        if (startIndex == -1 || splitIndex == -1) {
            builder = SpanUtils
                    .getBuilder(content)
                    .create();
            return builder;
        }
        // Traced on "Hi @Tom joined": start is 3 and split is 7. The prefix is "Hi ", the yellow
        // mention is "@Tom", and the rest " joined" keeps its leading space.
        String mention = content.substring(startIndex, splitIndex);
        // A leading mention has no prefix segment, so the mention itself opens the builder.
        if (startIndex == 0) {
            SpanUtils.Builder builder1 = SpanUtils.getBuilder(mention);
            builder1.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder1.append(content.substring(splitIndex));
            builder = builder1.create();
        } else {
            SpanUtils.Builder builder1 = SpanUtils.getBuilder(content.substring(0, startIndex));
            builder1.append(mention);
            builder1.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            builder1.append(content.substring(splitIndex));
            builder = builder1.create();
        }
        return builder;
    }

    /**
     * Only text elements are drawn. A row whose element is another type returns early and leaves
     * the views unchanged. Exceptions are caught and printed.
     */
    private void renderText(@NonNull BaseViewHolder helper, MessageInfo messageInfo) {
        try {
            // Pending local message: the text comes from getExtra, cast to String, and the name
            // from UserSession. No avatar is loaded in this branch.
            if (messageInfo.getElement() == null) {
                helper.setVisible(R.id.progress, true);
                helper.setText(R.id.tv_name, UserSession.getUserName());
                final TextView textView = helper.getView(R.id.tv_content);
                FaceManager.handlerEmojiText(textView, (String) messageInfo.getExtra(), false);
                return;
            }
            if (messageInfo.getElement().getType() != TIMElemType.Text) {
                return;
            }
            loadAvatar(messageInfo.getUserAvatar(), (ImageView) helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_name, messageInfo.getUserName());
            helper.setVisible(R.id.progress, false);

            final TextView textView = helper.getView(R.id.tv_content);
            // FaceManager fills the view and turns emoji codes in the text into images.
            FaceManager.handlerEmojiText(textView, ((TIMTextElem) messageInfo.getElement()).getText(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void renderAudio(BaseViewHolder helper, MessageInfo messageInfo) {
        // A pending voice message has only its recorded length. getAudioTime is divided by 1000
        // before formatting, so 4500 shows as 4 seconds with integer division.
        if (messageInfo.getElement() == null) {
            helper.setVisible(R.id.progress, true);
            helper.setText(R.id.tv_time, DateTimeUtil.formatSeconds(messageInfo.getAudioTime() / 1000L));
            helper.setText(R.id.tv_name, UserSession.getUserName());
        } else {
            loadAvatar(messageInfo.getUserAvatar(), (ImageView) helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_name, messageInfo.getUserName());
            helper.setVisible(R.id.progress, false);
            final TIMSoundElem sound = (TIMSoundElem) messageInfo.getElement();
            // A sent voice element's getDuration is passed straight to formatSeconds without
            // dividing.
            helper.setText(R.id.tv_time, DateTimeUtil.formatSeconds(sound.getDuration()));
            // The unread dot follows the message's read flag on every bind.
            helper.setVisible( R.id.iv_read, !messageInfo.isRead());
            // Only sent messages get a click handler, because playback needs the sound element.
            helper.setOnClickListener(R.id.ll_audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(helper, messageInfo, sound);
                }
            });
        }
    }

    private void renderImage(BaseViewHolder helper, MessageInfo messageInfo) {
        try {
            final String url;
            // Pending image: the picture comes from the local getImgUrl and has no preview click.
            if (messageInfo.getElement() == null) {
                helper.setVisible(R.id.progress, true);
                helper.setText(R.id.tv_name, UserSession.getUserName());
                url = messageInfo.getImgUrl();
            } else {
                loadAvatar(messageInfo.getUserAvatar(), (ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_name, messageInfo.getUserName());
                helper.setVisible(R.id.progress, false);

                final TIMImageElem image = (TIMImageElem) messageInfo.getElement();

                // Only the first entry of the image list is used. An empty list throws, and the
                // catch below leaves the row partly bound.
                final TIMImage image1 = image.getImageList().get(0);
                url = image1.getUrl();
                final String picUrl = url;
                helper.setOnClickListener(R.id.iv_picture, new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        previewImage(picUrl);
                    }
                });
            }

            // Runs for both branches, so pending and sent images load into the same iv_picture
            // view.
            ImageLoader3.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_picture), (Object) url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void playAudio(final BaseViewHolder helper, MessageInfo messageInfo, TIMSoundElem sound) {

        //隐藏未读小红点
        final View view = getViewByPosition(helper.getLayoutPosition(), R.id.iv_read);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        final AnimationDrawable drawable = (AnimationDrawable) helper.getView(R.id.iv_audio).getBackground();
        // Sound files are cached by UUID in the record folder, so a second tap plays the existing
        // file without downloading it again.
        final String path = TUIKitConstants.RECORD_DOWNLOAD_DIR + sound.getUuid();
        if (!new File(path).exists()) {
            // The download is asynchronous. The data path is stored and playback is toggled only
            // in onSuccess, and a failure is only logged.
            sound.getSoundToFile(path, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e("getSoundToFile failed code = ", code + ", info = " + desc);
                }

                @Override
                public void onSuccess() {
                    messageInfo.setDataPath(path);
                    togglePlayback(path, drawable);
                }
            });
        } else {
            // Cached file: the same two steps run at once, without the callback.
            messageInfo.setDataPath(path);
            togglePlayback(path, drawable);
        }

        ((AnimationDrawable) helper.getView(R.id.iv_audio).getBackground()).start();
    }

    /**
     * An empty or null URL skips loading, so the recycled view keeps whatever avatar it showed
     * before.
     */
    private void loadAvatar(String userAvatar, ImageView imageView) {
        if (!TextUtils.isEmpty(userAvatar)) {
            ImageLoader3.getInstance().loadImage(mContext, imageView, userAvatar);
        }
    }

    /**
     * 播放录音和结束播放
     */
    private void togglePlayback(String path, final AnimationDrawable drawable) {
        // AudioPlayer is one shared instance. If any message is playing, a tap on any row stops it
        // instead of starting the tapped sound, and the tapped row's animation is the one reset to
        // frame 0.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            drawable.stop();
            drawable.selectDrawable(0);
        } else {
            // When playback completes, the animation stops and goes back to its first frame.
            AudioPlayer.getInstance().startPlay(path, new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {

                    Log.d("RoomChatAdapter", "播放完毕");
                    drawable.stop();
                    drawable.selectDrawable(0);
                }
            });
        }
    }

    /**
     * 预览图片
     *
     * @param url 被点击的图片路径
     */
    private void previewImage(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (previewPics == null) {
            previewPics = new ArrayList<>();
        } else {
            previewPics.clear();
        }
        int selIndex = 0;
        // Rebuilds the gallery from every image message in list order, using each one's first
        // image URL. Pending images have no element and are skipped.
        for (int i = 0; i < getData().size(); i++) {
            MessageInfo info = getData().get(i);
            if (info == null || info.getElement() == null) {
                continue;
            }
            if (info.getElement().getType() == TIMElemType.Image) {
                TIMImageElem image = (TIMImageElem) info.getElement();
                TIMImage timImage = image.getImageList().get(0);
                String bigUrl = timImage.getUrl();
                PreviewPicBean bean = new PreviewPicBean(bigUrl);
                previewPics.add(bean);

                // If the same URL appears more than once, the last match sets the index. If
                // nothing matches, the index stays 0. For example, a list of text, image A and
                // image B clicked on B gives [A, B] and index 1.
                if (url.equals(bigUrl)) {
                  selIndex = previewPics.size() - 1;
                }
            }
        }
        // The adapter's context must be an Activity, or this cast throws.
        Activity activity = (Activity) mContext;
        com.previewlibrary.GPreviewBuilder previewPic = com.previewlibrary.GPreviewBuilder.from(activity);
        previewPic.setData(previewPics);
        previewPic.setCurrentIndex(selIndex);
        previewPic.setSingleFling(true);
        previewPic.setDrag(false);
        previewPic.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number);
        previewPic.start();

    }



    public void setChatEventListener(ChatEventListener listener) {
    }


    /**
     * 更新本地消息内容
     */
    public void updateElement(int index, TIMElem element) {
        // The index counts into getData. Setting the element turns a pending row into its sent
        // form on the rebind that notifyItemChanged triggers.
        getData().get(index).setElement(element);
        notifyItemChanged(index);
    }



    public interface ChatEventListener {
    }


    public void setCommentListener(GameEventListener listener) {
        // Read when the good or bad button in a comment row is clicked.
        this.commentListener = listener;
    }

    public void setDeleteListener(GameRoomListener listener) {
        // Read when the support or oppose button in a deletion vote row is clicked.
        this.commentListener2 = listener;
    }

    public void setVoteListener(GameLifecycleListener listener) {
        // Read when either judge button in a sentence vote row is clicked.
        this.voteListener = listener;
    }

    public void setJudge(boolean judge) {
        // Takes effect on the next bind only. Visible vote rows keep their button visibility until
        // they are rebound.
        isJudge = judge;
    }


    public void setPunishmentListener(GameStateListener listener) {
        // Read when a punishment row's adventure or truth button is clicked. While it is null,
        // those buttons show no toast either.
        this.punishmentListener = listener;
    }
}
