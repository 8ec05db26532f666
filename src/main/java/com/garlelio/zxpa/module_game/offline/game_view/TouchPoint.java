/*
 * Immutable pair of touch coordinates in view pixels, stored when a finger goes down.
 */
package com.garlelio.zxpa.module_game.offline.game_view;

public class TouchPoint {
    private float pointX,pointY;

    public TouchPoint(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }
}
