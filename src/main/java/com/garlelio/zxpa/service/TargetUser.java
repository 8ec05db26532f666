/*
 * Holds one user id read from a game message's target_user array.
 */
package com.garlelio.zxpa.service;

public class TargetUser {
    private String userId;

    public TargetUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
