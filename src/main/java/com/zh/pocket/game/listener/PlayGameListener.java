package com.zh.pocket.game.listener;

/**
 * 玩游戏状态监听
 */
public interface PlayGameListener {

    /**
     * 开始游戏
     *
     * @param gameId 游戏Id
     * @param type   游戏类型  0：点数游戏；1：佣金游戏
     */
    void playGame(String gameId, int type);

    /**
     * 退出游戏
     *
     * @param gameId 游戏Id
     * @param type   游戏类型  0：点数游戏；1：佣金游戏
     */
    void quitGame(String gameId, int type);

}
