/*
 * Holds the IM SDK app credentials and the integer codes that tag kinds of message. The codes fall
 * in bands: 1200–1203 for account-level notices, 2001 for one-to-one chat, 1111 and 1001–1020 for
 * room events, and 10000–10004 for the YSIG and SM messages. Every value is distinct, so all of
 * them can serve as labels in one switch.
 */
package com.garlelio.zxpa.constant;

public class TIMConstant {

    //腾讯云通信SDKAPPID
    public static final int SDK_APP_ID = 0;

    // 腾讯云通信密钥
    public static final String SDK_KEY = "YOUR_SDK_KEY";

    public static final int RX_MESSAGE_INDEX = 1200;    // 消息序号

    public static final int RX_FOLLOW = 1201;   // 关注通知

    public static final int RX_CHAT_UNREAD = 1202;  // 未读数

    public static final int RX_PROHIBITION = 1203;  // 禁止发言

    public static final int RX_CHAT_C2C = 2001; // c2c消息(单聊)

    /**
     * Lies outside the 1001–1020 run, so a range check on the room codes would not include it.
     */
    public static final int RX_ROOM = 1111;

    public static final int RX_ROOM_PREPARE_JOIN_GAME = 1001;

    public static final int RX_ROOM_JOIN_GAME = 1002;

    public static final int RX_ROOM_LEAVE_GAME = 1003;

    public static final int RX_ROOM_VOTE = 1004;

    public static final int RX_ROOM_PUNISHMENT = 1005;

    public static final int RX_ROOM_SYSTEM = 1006;

    public static final int RX_ROOM_GAME_RESULT = 1007;

    public static final int RX_VOTE_RESULT = 1008;

    public static final int RX_MATCH_RESULT = 1009;

    public static final int RX_PREPARE_STATUS = 1010;

    public static final int RX_SUBJECT = 1011;

    public static final int RX_COMPLETE = 1012;

    public static final int RX_OWNER_EXIT = 1013;

    public static final int RX_RESET = 1014;

    public static final int RX_ROOM_ILLEGAL = 1015; // 违规

    public static final int RX_ROOM_GIFT = 1016;    // 礼物

    public static final int RX_ROOM_BARRAGE = 1017; // 弹幕

    public static final int RX_ROOM_APPLY = 1018;

    public static final int RX_ROOM_SEAT_LOCK = 1020;

    public static final int RX_YSIG_SUBJECT = 10000;

    public static final int RX_YSIG_SENTENCE = 10001; // Y信号每句回答

    public static final int RX_SM_SUBJECT = 10002;  // SM考试下发题目选项

    public static final int RX_SM_VOTE = 10003;

    public static final int RX_SM_SENTENCE = 10004; // SM考试句子
}
