package com.garlelio.zxpa.module_game.callback;

/**
 * Notified when a game starts and when it stops.
 */
public interface GameStateListener {

    void onStart2();

    void onStop();
}
