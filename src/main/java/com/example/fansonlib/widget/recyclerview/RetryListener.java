/*
 * A single no-argument callback; starting the new load is left to the implementer.
 */
package com.example.fansonlib.widget.recyclerview;

/**
 * Called when the user taps the error view (or, when enabled, the no-data view) of
 * {@link MyRecyclerView} to load the list again.
 */
public interface RetryListener {

    void onRetry();
}
