package com.garlelio.zxpa.common_ui.bubble;

/**
 * Where the arrow of a {@link BubbleLayout} sits.
 */
public enum ArrowDirection {
    /**
     * On the top edge, at the arrow position.
     */
    TOP,
    /**
     * In the middle of the top edge.
     */
    TOP_CENTER,
    /**
     * On the bottom edge, at the arrow position.
     */
    BOTTOM
}
