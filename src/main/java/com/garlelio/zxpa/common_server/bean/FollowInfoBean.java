/*
 * Plain holder filled through its setters by the sender and read through its getters on the
 * receiving side. Every field stays null or 0 until it is set.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * The pair shown on the mutual-follow screen, passed in an Intent; not a server reply.
 */
public class FollowInfoBean extends BaseEntity {

    private String myPicture;
    private String otherUserId;
    private String otherUserName;
    /**
     * Nothing here bounds or checks this value; it is stored and returned as given.
     */
    private int degrees;
    private String otherPicture;

    public String getMyPicture() {
        return myPicture;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public int getDegrees() {
        return degrees;
    }

    public String getOtherPicture() {
        return otherPicture;
    }

    public void setMyPicture(String myPicture) {
        this.myPicture = myPicture;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public void setOtherPicture(String otherPicture) {
        this.otherPicture = otherPicture;
    }
}
