package com.example.fansonlib.callback;

/**
 * What a hosting activity offers its fragments and the rest of the app.
 */
public interface ActivityCallback {

    /**
     * Applies the current theme colour; called again when it changes.
     */
    void applyThemeColor();

    /**
     * An app event for the activity; args[0] is the event tag.
     */
    void onEvent(Object... args);

    /**
     * An action a fragment asks its host to take; args[0] is the action code.
     */
    void onAction(Object... args);
}
