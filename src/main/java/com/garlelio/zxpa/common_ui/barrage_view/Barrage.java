/*
 * Holds one scrolling comment: its text, VIP flag, drawn width and position. y is the bottom of
 * its background box, and x is the only value changed after construction.
 */
package com.garlelio.zxpa.common_ui.barrage_view;

public class Barrage {
    public Barrage(float x, float y, String text, boolean isVip, int speed, float width) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.vip = isVip;
        this.speed = speed;
        this.width = width;
    }

    private float width;

    private float x;

    private float y;

    private String text;

    private boolean vip;

    /**
     * 当前弹幕的速度（移动的间隔）
     */
    private int speed;

    public void setX(float x) {
        this.x = x;
    }

    /**
     * Speed is the number of pixels BarrageView subtracts from x on each frame.
     */
    public int getSpeed() {
        return speed;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isVip() {
        return vip;
    }

    public String getText() {
        return text;
    }

}
