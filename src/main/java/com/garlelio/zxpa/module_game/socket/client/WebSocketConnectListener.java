/*
 * Callback for a WebSocket connection that opens, or closes with a code.
 */
package com.garlelio.zxpa.module_game.socket.client;

public interface WebSocketConnectListener {
    void onConnectSuccess();
    void onConnectClose(int code);
}
