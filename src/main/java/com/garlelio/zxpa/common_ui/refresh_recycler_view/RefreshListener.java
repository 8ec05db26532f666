/*
 * Single-method callback that the refresh list view invokes when a refresh begins.
 */
package com.garlelio.zxpa.common_ui.refresh_recycler_view;

public interface RefreshListener {
    void onRefresh();
}
