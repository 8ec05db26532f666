/*
 * A single callback that receives a game message as a string.
 */
package com.garlelio.zxpa.module_game.callback;

public interface GameMessageListener {

    void onMessage(String message);
}
