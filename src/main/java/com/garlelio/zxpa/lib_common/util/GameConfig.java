package com.garlelio.zxpa.lib_common.util;

/**
 * Settings of the game room screen.
 */
public class GameConfig {
    private static volatile GameConfig instance;

    /**
     * Whether a round's punishment is drawn on the rotating wheel. With it off the room skips the
     * wheel and goes to the result music after a fixed delay.
     */
    private final boolean rotateWheelEnabled;

    private GameConfig() {
        rotateWheelEnabled = true;
    }

    public static GameConfig getInstance() {
        if (instance == null) {
            synchronized (GameConfig.class) {
                if (instance == null) {
                    instance = new GameConfig();
                }
            }
        }
        return instance;
    }

    public boolean isRotateWheelEnabled() {
        return rotateWheelEnabled;
    }
}
