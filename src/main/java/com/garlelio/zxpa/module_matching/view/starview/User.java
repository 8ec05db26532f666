/*
 * Holds a user's id and avatar URL, both fixed at construction; StarView reports the id on clicks
 * and AvatarView loads the URL.
 */
package com.garlelio.zxpa.module_matching.view.starview;

public class User {

    private String userId;

    private String avatarUrl;

    public User(String userId, String avatarUrl) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getId() {
        return userId;
    }
}
