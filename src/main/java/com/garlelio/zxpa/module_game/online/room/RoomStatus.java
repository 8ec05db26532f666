/*
 * Holds the game stage string and answers stage checks by exact string match. A null or unknown
 * stage makes every check false.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.text.TextUtils;

public class RoomStatus {


    //游戏阶段
    private String stage;

    /**
     * Any string is accepted; no check is made against the five known stage names.
     */
    public void setStage(String stage) {
        this.stage = stage;
    }

    public boolean isPunishment() {
        return TextUtils.equals("punishment", stage);
    }

    public boolean isStart() {
        return TextUtils.equals("start", stage);
    }

    public boolean isTaskSg() {
        return TextUtils.equals("task_sg", stage);
    }


    public boolean isTaskSm() {
        return TextUtils.equals("task_sm", stage);
    }

    public boolean isPlan() {
        return TextUtils.equals("plan", stage);
    }

}
