/*
 * One no-argument callback, so the listener learns only that loading ended, not how.
 */
package com.example.fansonlib.widget.recyclerview;

/**
 * Told by {@link MyRecyclerView} that a load has ended (data, no data or error), so a pull-to-refresh
 * around it can stop.
 */
public interface RefreshCompleteListener {

    void onCompleteRefresh();
}
