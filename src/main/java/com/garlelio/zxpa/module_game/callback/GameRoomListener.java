/*
 * Two no-argument callbacks signalling that a room was joined or left.
 */
package com.garlelio.zxpa.module_game.callback;

public interface GameRoomListener {
    void onJoin();
    void onLeave();
}
