/*
 * A StatusResult subtype whose class alone makes BaseVmFragment also call onStateChanged.
 */
package com.example.fansonlib.event;

import com.example.fansonlib.a.StatusResult;

/**
 * A status posted by a view model under its own tag (usually its class name); the fragment base
 * hands it to onStateChanged.
 */
public class StateEvent extends StatusResult {

    public StateEvent(String state) {
        super(state);
    }
}
