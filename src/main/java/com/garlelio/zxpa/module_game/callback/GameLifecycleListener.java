/*
 * Two no-argument callbacks signalling that a game is ready or has closed.
 */
package com.garlelio.zxpa.module_game.callback;

public interface GameLifecycleListener {
    void onReady();

    void onClose();
}
