/*
 * Conversation kinds, each carrying a fixed integer code that value() returns.
 */
package com.garlelio.zxpa.module_game.socket.config;

public enum ImConversationType {
    Invalid(0),
    C2C(1),
    Group(2),
    System(3),
    ;

    private int type = 0;

    ImConversationType(int i) {
        type = i;
    }

    public int value() {
        return type;
    }
}
