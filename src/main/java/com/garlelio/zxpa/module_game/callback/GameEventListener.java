/*
 * Two no-argument callbacks signalling that a game paused or resumed.
 */
package com.garlelio.zxpa.module_game.callback;

public interface GameEventListener {

    void onGamePause();

    void onGameResume();
}
