/*
 * Turns the AppBarLayout's vertical offset into one of three states and reports only changes:
 * onOffsetChanged classifies each offset, compares the result with the stored state, and calls the
 * subclass's onStateChanged just when the two differ.
 */
package com.garlelio.zxpa.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset of 0 or a full collapse fires a callback, while a first
     * mid-range offset does not.
     */
    private AppBarState currentState = AppBarState.IDLE;

    public enum AppBarState {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 折叠
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            currentState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            currentState = AppBarState.COLLAPSED;
        } else {
            if (currentState != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            currentState = AppBarState.IDLE;
        }
    }

    /**
     * 回调
     *
     * @param appBarLayout AppBarLayout实例
     * @param state        状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
