/*
 * Fixed grid cell holding its pixel center and its 1-based number, which the pattern views append
 * to password strings; equality is object identity.
 */
package com.garlelio.zxpa.module_matching.view.geometry;

//九宫格每一个点
public class PatternPoint
{
    private int x;
    private int y;
    private int number;

    public PatternPoint(int x, int y, int number)
    {
        this.x = x;
        this.y = y;
        this.number = number;
    }

    public int getNumber() { return number; }

    public int getX() { return x; }

    public int getY() { return y; }
}
