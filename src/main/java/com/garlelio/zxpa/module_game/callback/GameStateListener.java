package com.garlelio.zxpa.module_game.callback;

/**
 * Notified when the punished player picks dare (adventure) or truth.
 */
public interface GameStateListener {

    void onAdventureSelected();

    void onTrueWordsSelected();
}
