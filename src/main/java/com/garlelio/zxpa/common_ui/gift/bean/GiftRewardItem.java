/*
 * Carries the data of one gift sending for the gift rows. The constructor leaves amount and total
 * amount at zero; setGiftNum and setTotalAmount fill them in afterwards. Cloneable lets an
 * adapter's cloneGift return a separate instance for a row to keep.
 */
package com.garlelio.zxpa.common_ui.gift.bean;

/**
 * One gift sent in a room, as a row of the RewardLayout shows it: who sent it to whom, which gift,
 * how many (the amount), and how long the row stays (showTime, in seconds). The total amount is
 * the running count while the same gift keeps arriving on one row.
 */
public class GiftRewardItem implements Cloneable {

    private String senderId;
    private String receiverId;
    private String senderName;
    private String senderAvatar;
    private String receiverName;
    private String receiverAvatar;
    private String giftId;
    private String giftName;
    private String giftImage;
    /**
     * Zero or less makes RewardLayout use its 3-second default.
     */
    private int showTime;
    private boolean reward;
    private int amount;
    /**
     * On each merge RewardLayout copies this from the row's old gift to the new one, and the
     * adapter counts it up.
     */
    private int totalAmount;

    public GiftRewardItem(String senderId, String receiverId, String senderName, String senderAvatar,
                          String receiverName, String receiverAvatar, String giftId, String giftName,
                          String giftImage, int showTime, boolean reward) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.receiverName = receiverName;
        this.receiverAvatar = receiverAvatar;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftImage = giftImage;
        this.showTime = showTime;
        this.reward = reward;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    /**
     * Seconds the row stays on screen after the last gift of its kind arrived.
     */
    public int getShowTime() {
        return showTime;
    }

    /**
     * True for a reward ("打赏"), false for the other kind.
     */
    public boolean isReward() {
        return reward;
    }

    /**
     * How many of the gift this one sending holds.
     */
    public int getAmount() {
        return amount;
    }

    /**
     * Writes the value getAmount returns; RewardLayout also uses it to add a new sending onto a
     * waiting one.
     */
    public void setGiftNum(int giftNum) {
        this.amount = giftNum;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
