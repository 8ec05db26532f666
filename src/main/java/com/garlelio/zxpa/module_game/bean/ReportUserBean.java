/*
 * Serializable holder for a user id and name, filled either by the two-argument constructor or by
 * the setters.
 */
package com.garlelio.zxpa.module_game.bean;

import java.io.Serializable;

public class ReportUserBean implements Serializable {

    private String userId;
    private String userName;

    public ReportUserBean() {
    }

    /**
     * Both getters turn an unset field into an empty string, so callers never receive null from
     * them.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ReportUserBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
