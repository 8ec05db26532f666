/*
 * An annotation kept only in source, with no elements declared.
 */
package com.garlelio.zxpa.module_game.online.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GameState$STATE {
}
