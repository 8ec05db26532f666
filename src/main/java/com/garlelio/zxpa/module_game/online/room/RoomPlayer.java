/*
 * A mutable data holder for one room seat: player id, nickname, avatar and hanger image URLs,
 * ready, team, locked and empty. A new instance starts empty, unlocked, not ready and in team 0.
 * RoomPlayerAdapter reads it to choose what to draw for a seat.
 */
package com.garlelio.zxpa.module_game.online.room;

public class RoomPlayer {


    private String playerId;
    private String nickname;

    private String hangerUrl;
    private String headUrl;
    private boolean ready;

    public void setHangerUrl(String url) {
        hangerUrl = url;
    }

    public void setHeadUrl(String url) {
        headUrl = url;
    }


    // Intentionally does nothing.
    public void setJudger(boolean judger) {

    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    private boolean locked;
    /**
     * Defaults to true, so a new seat renders as a join slot until setEmpty(false) is called.
     */
    private boolean empty = true;

    public String getPlayerId() {
        return playerId;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getTeam() {
        return team;
    }

    /**
     * Defaults to 0. RoomPlayerAdapter colors the name red only when the team is 1.
     */
    private int team;

    public String getHangerUrl() {
        return hangerUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

}
