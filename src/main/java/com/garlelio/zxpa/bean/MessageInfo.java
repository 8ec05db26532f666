/*
 * Carries one chat row for a multi-type list adapter, holding either an IM element with its sender
 * or a room event. Local messages start with their text in extra, or their file in imgUrl or
 * dataPath, and are given the element once it has been sent.
 */
package com.garlelio.zxpa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMElem;

/**
 * One row of the game room chat: an IM element (text, face, image or sound) with its sender, or a
 * room event (gameRoomTimBean). The row type is msgType: 0 text/face, 32 image, 48 sound, and the
 * room event types set by RoomChatFragment (256 and up).
 */
public class MessageInfo implements MultiItemEntity {

    /**
     * Doubles as the adapter view type, so every value used here needs a row layout registered for
     * it.
     */
    private int msgType;
    /**
     * Null while a local message is still being sent; set to the sent element afterwards.
     */
    private TIMElem element;
    /**
     * Set only for room event rows; element rows leave it null.
     */
    private GameRoomTimBean gameRoomTimBean;
    /**
     * The text of a local message before it has an element.
     */
    private Object extra;
    /**
     * Sender of the element; the name and avatar fields beside it fill the row header.
     */
    private String userId;
    private String userName;
    private String userAvatar;
    /**
     * The local image path of an image not yet sent.
     */
    private String imgUrl;
    /**
     * The local file of a sound message (recorded or downloaded).
     */
    private String dataPath;
    /**
     * Duration of a sound message in milliseconds.
     */
    private int audioTime;
    private boolean read;

    /**
     * The multi-type adapter picks the row layout from this value, so it always matches
     * getMsgType.
     */
    @Override
    public int getItemType() {
        return msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public GameRoomTimBean getGameRoomTimBean() {
        return gameRoomTimBean;
    }

    public void setGameRoomTimBean(GameRoomTimBean gameRoomTimBean) {
        this.gameRoomTimBean = gameRoomTimBean;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    /**
     * Whether a sound message has been played; nothing marks it yet, so the unread dot shows.
     */
    public boolean isRead() {
        return read;
    }
}
